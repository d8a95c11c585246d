package com.lorsara.android.ui.checkout;

import android.widget.Toast;

import rx.functions.Action1;

/**
 * Initial load failure hides the loading indicator and shows the throwable's message as a short
 * toast.
 */
class CheckoutFragment$3 implements Action1 {
    final CheckoutFragment fragment;
 CheckoutFragment$3(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public void call(Object o) { showError(((Throwable)o)); } 
public void showError(Throwable error)
    {
        fragment.application.hideProgress();
        Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
