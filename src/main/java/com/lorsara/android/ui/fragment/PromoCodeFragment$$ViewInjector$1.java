/*
 * Forwards clicks on the apply button to the fragment's onApplyClick, called through the
 * debouncing base class's doClick.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PromoCodeFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final PromoCodeFragment target;

  PromoCodeFragment$$ViewInjector$1(PromoCodeFragment target)
  {
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onApplyClick(view);
  }
}
