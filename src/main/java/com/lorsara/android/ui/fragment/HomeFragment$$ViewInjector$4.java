/*
 * Debounced click listener on the second marketing-spot image that forwards clicks to
 * HomeFragment.onMarketingModule2Click.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final HomeFragment fragment;

  HomeFragment$$ViewInjector$4(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onMarketingModule2Click(view);
  }
}
