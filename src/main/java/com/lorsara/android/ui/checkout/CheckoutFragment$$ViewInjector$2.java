/*
 * Click listener for the use-credit checkbox; the debouncing base class drops rapid repeat clicks
 * before doClick calls onUseCreditToggle.
 */
package com.lorsara.android.ui.checkout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CheckoutFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final CheckoutFragment fragment;

  CheckoutFragment$$ViewInjector$2(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onUseCreditToggle();
  }
}
