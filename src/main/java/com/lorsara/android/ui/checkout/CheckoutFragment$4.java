/*
 * Success handler for a cost refetch after the credit toggle; it passes the new PurchaseCost to
 * applyPurchaseCost, which updates the checkbox, bottom view and promo code.
 */
package com.lorsara.android.ui.checkout;

import com.lorsara.android.api.resource.PurchaseCost;

import rx.functions.Action1;

class CheckoutFragment$4 implements Action1 {
    final CheckoutFragment fragment;
 CheckoutFragment$4(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public void call(Object o) { applyCost(((PurchaseCost)o)); } 
public void applyCost(PurchaseCost cost)
    {
        fragment.applyPurchaseCost(cost);
    }
}
