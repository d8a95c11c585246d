/*
 * Debounced click listener on the first marketing-spot image that forwards clicks to
 * HomeFragment.onMarketingModuleClick.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final HomeFragment fragment;

  HomeFragment$$ViewInjector$3(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onMarketingModuleClick(view);
  }
}
