/*
 * Success handler for the initial zipped load. It hides progress, reveals the cart list and bottom
 * view, and builds the details adapter. It then applies cart, addresses, payment method and cost
 * in that order.
 */
package com.lorsara.android.ui.checkout;

import android.view.View;
import android.widget.Toast;

import com.lorsara.android.R;

import rx.functions.Action1;

class CheckoutFragment$2 implements Action1 {
    final CheckoutFragment fragment;
 CheckoutFragment$2(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public void call(Object o) { handleResponse(((CheckoutFragment$ResponseHolder)o)); } 
public void handleResponse(CheckoutFragment$ResponseHolder holder)
    {
        fragment.application.hideProgress();
        fragment.bottomView.setVisibility(View.VISIBLE);
        fragment.cartItemsListView.setVisibility(View.VISIBLE);
        // The adapter wraps the shared detailRows list, so rows appended later by
        // refreshDetailRows show up through it.
        fragment.detailsAdapter = new CheckoutFragment$CheckoutDetailsAdapter(fragment, fragment.getActivity(), fragment.detailRows);
        fragment.checkoutDetailsListView.setAdapter(fragment.detailsAdapter);
        fragment.updateCartItems(holder.cartService);
        fragment.applyAddresses(holder.addresses);
        // Runs after applyAddresses so a payment method's own billing address can override the
        // primary billing address.
        fragment.applyPaymentMethod(holder.paymentMethods, holder.addresses);
        fragment.applyPurchaseCost(holder.purchaseCost);
        // A selected card with no positive billing address id opens the payment editor, and a long
        // toast explains why.
        if ((fragment.paymentMethod != null) && (fragment.paymentMethod.getBillingAddressId() <= 0)) {
            fragment.openPaymentMethodEditor();
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.credit_card_missing_billing_address), Toast.LENGTH_LONG).show();
        }
        // Rows are built last so they reflect every value just applied.
        fragment.refreshDetailRows();
    }
}
