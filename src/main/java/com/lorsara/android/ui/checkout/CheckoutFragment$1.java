/*
 * Click handler for the bottom view's button; it starts order placement through placeOrder, which
 * validates the state first.
 */
package com.lorsara.android.ui.checkout;

import android.view.View;

class CheckoutFragment$1 implements View.OnClickListener {
    final CheckoutFragment fragment;
 CheckoutFragment$1(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public void onClick(View view) { fragment.placeOrder(); } 
}
