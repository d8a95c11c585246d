/*
 * Debounced click listener that forwards taps on the first item image view to the fragment's
 * onItemImageClick, opening item 0.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeaturedClosetFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final FeaturedClosetFragment fragment;

  FeaturedClosetFragment$$ViewInjector$1(FeaturedClosetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onItemImageClick(view);
  }
}
