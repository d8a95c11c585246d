/*
 * Debounced click listener that forwards taps on the third item image view to the fragment's
 * onItem3ImageClick, opening item 2.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeaturedClosetFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final FeaturedClosetFragment fragment;

  FeaturedClosetFragment$$ViewInjector$3(FeaturedClosetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onItem3ImageClick(view);
  }
}
