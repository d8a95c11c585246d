/*
 * Forwards item clicks on the checkout details list to the fragment's onDetailClick, passing
 * parent, view, position and id through unchanged.
 */
package com.lorsara.android.ui.checkout;

import android.view.View;
import android.widget.AdapterView;

final class CheckoutFragment$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final CheckoutFragment fragment;

  CheckoutFragment$$ViewInjector$1(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onDetailClick(parent, view, position, id);
  }
}
