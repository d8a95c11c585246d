/*
 * Retrofit interface for the addresses endpoint: a GET that reads the list, and a POST that
 * creates one address.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.AddressesResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;

interface AddressService$AddressApi
{

    /**
     * The answer carries primary_address_ids next to the list.
     */
    @GET("/addresses")
    public abstract Observable<AddressesResponse> fetchAddresses();

    /**
     * Sends the envelope as the body, and the answer is read as the same response type that the
     * list comes in.
     */
    @POST("/addresses")
    public abstract Observable<AddressesResponse> createAddress(@Body AddressService$AddressEnvelope envelope);
}
