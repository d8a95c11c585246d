/*
 * Failure handler for purchase creation. It hides the progress shown by placeOrder and shows the
 * throwable's message in a long toast, leaving the fragment's checkout state unchanged.
 */
package com.lorsara.android.ui.checkout;

import android.widget.Toast;

import rx.functions.Action1;

class CheckoutFragment$7 implements Action1 {
    final CheckoutFragment fragment;
 CheckoutFragment$7(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public void call(Object o) { onPurchaseError(((Throwable)o)); } 
public void onPurchaseError(Throwable error)
    {
        fragment.application.hideProgress();
        Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
