/*
 * Retrofit interface with a single GET that returns the featured closets as an Observable of
 * ClosetsResponse.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.ClosetsResponse;

import retrofit.http.GET;

import rx.Observable;

interface ClosetsService$ClosetsApi
{

    @GET("/featured_closets")
    public abstract Observable<ClosetsResponse> fetchFeaturedClosets();
}
