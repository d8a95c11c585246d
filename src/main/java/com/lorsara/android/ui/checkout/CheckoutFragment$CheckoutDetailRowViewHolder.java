/*
 * Caches the title and detail TextViews of one inflated row, so recycled row views skip
 * findViewById.
 */
package com.lorsara.android.ui.checkout;

import android.widget.TextView;

class CheckoutFragment$CheckoutDetailRowViewHolder {
    final CheckoutFragment fragment;
 TextView titleView;
    TextView detailView;
CheckoutFragment$CheckoutDetailRowViewHolder(CheckoutFragment fragment) {
            this.fragment = fragment;
        }
}
