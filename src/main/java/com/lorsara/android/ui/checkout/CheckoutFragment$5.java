/*
 * Failure handler for the credit-toggle cost refetch. It shows a fixed error string instead of the
 * throwable's message. It leaves the progress indicator alone, because onUseCreditToggle never
 * shows one.
 */
package com.lorsara.android.ui.checkout;

import android.widget.Toast;

import com.lorsara.android.R;

import rx.functions.Action1;

class CheckoutFragment$5 implements Action1 {
    final CheckoutFragment fragment;
 CheckoutFragment$5(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public void call(Object o) { showDetailsError(((Throwable)o)); } 
public void showDetailsError(Throwable error)
    {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_updating_cost), Toast.LENGTH_SHORT).show();
    }
}
