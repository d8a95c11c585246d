/*
 * Retrofit interface behind PurchaseService. One GET prices the cart with query options, and one
 * POST places a purchase sent as an envelope body.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.PurchaseCostResponse;
import com.lorsara.android.api.response.PurchasesResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

interface PurchaseService$PurchaseApi
{

    /**
     * Prices the user's current cart; the server knows its items.
     */
    @GET("/purchase_cost")
    public abstract Observable<PurchaseCostResponse> fetchPurchaseCost(@Query("promo_code") String promoCode,
                                                                       @Query("use_credit") boolean useCredit);

    /**
     * PurchaseService wraps the Purchase in a PurchaseEnvelope before this call, so the body holds
     * more than the bare purchase.
     */
    @POST("/purchases")
    public abstract Observable<PurchasesResponse> createPurchase(@Body PurchaseService$PurchaseEnvelope envelope);
}
