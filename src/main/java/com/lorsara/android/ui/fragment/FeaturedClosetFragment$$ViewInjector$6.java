/*
 * Debounced click listener that forwards taps on the seller location container to the fragment's
 * onSellerClick, opening the seller's closet.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeaturedClosetFragment$$ViewInjector$6 extends DebouncingOnClickListener {
  final FeaturedClosetFragment fragment;

  FeaturedClosetFragment$$ViewInjector$6(FeaturedClosetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSellerClick(view);
  }
}
