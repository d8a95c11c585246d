package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Purchase;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.resource.ResourceMap;

import rx.Observable;

/**
 * Prices the cart and places purchases.
 */
public class PurchaseService extends BaseService {

    private PurchaseService$PurchaseApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this PurchaseService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    public PurchaseService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(PurchaseService$PurchaseApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the cost of the cart from purchase_cost. An empty promo code means none.
     *
     * @return an observable that emits the PurchaseCost resource
     */
    public Observable<PurchaseCost> fetchPurchaseCost(String promoCode, boolean useCredit) {
        return commonResourceObservable(api.fetchPurchaseCost(promoCode, useCredit), resourceMap);
    }

    /**
     * Places the purchase, sent as {"purchase": ...}.
     *
     * @return an observable that emits the placed purchase
     */
    public Observable<Purchase> createPurchase(Purchase purchase) {
        return commonResourceObservable(api.createPurchase(new PurchaseService$PurchaseEnvelope(purchase)), resourceMap);
    }

}
