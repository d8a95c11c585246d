/*
 * Zip combiner for the initial load: it receives one value from each of the five service
 * observables and packs four of them into a ResponseHolder. The brand id list is accepted only to
 * match the zip's arity and is discarded. The brands fetch therefore only decides when, or
 * whether, the zip emits.
 */
package com.lorsara.android.ui.checkout;

import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.resource.PaymentMethod;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.service.CartService;

import java.util.List;

import rx.functions.Func5;

class CheckoutFragment$8 implements Func5<List<Integer>,
            CartService,
            AddressesCollection,
            List<PaymentMethod>,
            PurchaseCost,
            CheckoutFragment$ResponseHolder> {
    final CheckoutFragment fragment;
 CheckoutFragment$8(CheckoutFragment fragment) { this.fragment = fragment; }
 @Override public CheckoutFragment$ResponseHolder call(List<Integer> brandIds, CartService cartService, AddressesCollection addresses, List<PaymentMethod> paymentMethods, PurchaseCost purchaseCost) { return new CheckoutFragment$ResponseHolder(fragment, cartService, addresses, paymentMethods, purchaseCost); }
}
