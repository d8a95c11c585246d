/*
 * Success handler for purchase creation. It hides the progress shown by placeOrder, then posts a
 * PurchaseCreated event on the bus carrying the new purchase and the fragment's current
 * purchaseCost, so the event's subscribers react.
 */
package com.lorsara.android.ui.checkout;

import com.lorsara.android.Event;
import com.lorsara.android.api.resource.Purchase;

import rx.functions.Action1;

class CheckoutFragment$6 implements Action1 {
    final CheckoutFragment fragment;
 CheckoutFragment$6(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public void call(Object o) { onPurchaseCreated(((Purchase)o)); } 
public void onPurchaseCreated(Purchase purchase)
    {
        fragment.application.hideProgress();
        fragment.bus.post(new Event.PurchaseCreated(purchase, fragment.purchaseCost));
    }
}
