/*
 * Retrofit interface that ItemPropertiesService builds with RestAdapter.create; its one GET backs
 * ItemPropertiesService.fetch.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.ItemPropertiesResponse;

import retrofit.http.GET;

import rx.Observable;

interface ItemPropertiesService$ItemPropertiesApi
{

    @GET("/item_properties")
    public abstract Observable<ItemPropertiesResponse> fetch();
}
