/*
 * Retrofit interface with one POST to consignment_bags, which sends the bag envelope as the body
 * and reads back a ConsignmentBagsResponse.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.ConsignmentBagsResponse;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

interface ConsignmentBagService$ConsignmentBagApi
{

    @POST("/consignment_bags")
    public abstract Observable<ConsignmentBagsResponse> createConsignmentBag(@Body ConsignmentBagService$ConsignmentBagEnvelope envelope);
}
