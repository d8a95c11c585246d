/*
 * Debounced click listener on the shop-all button that forwards clicks to
 * HomeFragment.onShopAllClick.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeFragment$$ViewInjector$5 extends DebouncingOnClickListener {
  final HomeFragment fragment;

  HomeFragment$$ViewInjector$5(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onShopAllClick(view);
  }
}
