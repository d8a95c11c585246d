/*
 * Click listener on the callout text view that forwards each click to onCalloutClick; the Butter
 * Knife base class ignores rapid repeat clicks.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final HomeFragment fragment;

  HomeFragment$$ViewInjector$1(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onCalloutClick(view);
  }
}
