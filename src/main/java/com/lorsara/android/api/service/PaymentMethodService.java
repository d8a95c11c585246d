package com.lorsara.android.api.service;

import com.lorsara.android.Configuration;
import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.CardDetails;
import com.lorsara.android.api.resource.PaymentMethod;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;

import rx.Observable;

/**
 * Reads the user's saved cards and saves new ones.
 */
public class PaymentMethodService extends BaseService {

    private PaymentMethodService$PaymentMethodApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this PaymentMethodService with the provided ApiClient and ResourceMap.
     * Constructs and stores an instance of the service's API. The card details go to the API
     * server as they are, so nothing is read from the configuration.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    public PaymentMethodService(ApiClient client, Configuration configuration, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(PaymentMethodService$PaymentMethodApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the user's payment methods from payment_methods.
     *
     * @return an observable that emits the payment methods
     */
    public Observable<List<PaymentMethod>> fetchPaymentMethods() {
        return commonNonpaginatedResponseObservable(api.fetchPaymentMethods(), resourceMap);
    }

    /**
     * Saves the card with the billing address's id.
     *
     * @return an observable that emits the saved payment method
     */
    public Observable<PaymentMethod> createPaymentMethod(CardDetails cardDetails, Address billingAddress) {
        return commonResourceObservable(api.createPaymentMethod(
                new PaymentMethodService$PaymentMethodEnvelope(cardDetails, billingAddress.getId())), resourceMap);
    }

}
