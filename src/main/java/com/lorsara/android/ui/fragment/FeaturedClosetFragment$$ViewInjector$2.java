/*
 * Debounced click listener that forwards taps on the second item image view to the fragment's
 * onItem2ImageClick, opening item 1.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeaturedClosetFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final FeaturedClosetFragment fragment;

  FeaturedClosetFragment$$ViewInjector$2(FeaturedClosetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onItem2ImageClick(view);
  }
}
