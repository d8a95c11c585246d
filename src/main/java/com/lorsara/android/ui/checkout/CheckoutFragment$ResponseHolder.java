/*
 * Plain carrier for the four results the zip combiner keeps from the initial load, handed to the
 * success handler as one object. Its fields are public and are set only by the constructor.
 */
package com.lorsara.android.ui.checkout;

import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.resource.PaymentMethod;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.service.CartService;

import java.util.List;

class CheckoutFragment$ResponseHolder {

        public CartService cartService;
        public AddressesCollection addresses;
        public List<PaymentMethod> paymentMethods;
        public PurchaseCost purchaseCost;
final CheckoutFragment fragment;
/**
 * The cartService argument is the CartService emitted by the cart fetch; the success handler reads
 * items from it through updateCartItems.
 */
CheckoutFragment$ResponseHolder(CheckoutFragment fragment, CartService cartService, AddressesCollection addressesCollection, List paymentMethods, PurchaseCost purchaseCost) {
            this.fragment = fragment;
            this.cartService = cartService;
            addresses = addressesCollection;
            this.paymentMethods = paymentMethods;
            this.purchaseCost = purchaseCost;
        }
    }
