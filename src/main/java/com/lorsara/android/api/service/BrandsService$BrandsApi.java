package com.lorsara.android.api.service;

import com.lorsara.android.api.response.BrandsResponse;

import retrofit.http.GET;

import rx.Observable;

interface BrandsService$BrandsApi
{

    /**
     * Brands a seller may list an item under.
     */
    @GET("/brands/listable")
    public abstract Observable<BrandsResponse> fetchListableBrands();

    @GET("/brands/in_demand")
    public abstract Observable<BrandsResponse> fetchInDemandBrands();

    /**
     * Brands offered in the shop's filter.
     */
    @GET("/brands/filterable")
    public abstract Observable<BrandsResponse> fetchFilterableBrands();
}
