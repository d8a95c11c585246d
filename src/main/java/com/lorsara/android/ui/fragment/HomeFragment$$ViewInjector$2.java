/*
 * Item-click listener on the items list that passes parent, view, position and row id unchanged to
 * HomeFragment.onItemClick, with no debouncing.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class HomeFragment$$ViewInjector$2 implements AdapterView.OnItemClickListener {
  final HomeFragment fragment;

  HomeFragment$$ViewInjector$2(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onItemClick(parent, view, position, id);
  }
}
