/*
 * Debounced click listener that forwards taps on the seller image view to the fragment's
 * onSellerClick, opening the seller's closet.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeaturedClosetFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final FeaturedClosetFragment fragment;

  FeaturedClosetFragment$$ViewInjector$4(FeaturedClosetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSellerClick(view);
  }
}
