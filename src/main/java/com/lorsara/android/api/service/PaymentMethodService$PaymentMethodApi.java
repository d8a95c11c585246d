/*
 * Retrofit interface built by PaymentMethodService's constructor; each of its two calls backs the
 * service method of the same name.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.PaymentMethodsResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;

interface PaymentMethodService$PaymentMethodApi
{

    @GET("/payment_methods")
    public abstract Observable<PaymentMethodsResponse> fetchPaymentMethods();

    /**
     * Both calls answer with PaymentMethodsResponse.
     */
    @POST("/payment_methods")
    public abstract Observable<PaymentMethodsResponse> createPaymentMethod(@Body PaymentMethodService$PaymentMethodEnvelope envelope);
}
