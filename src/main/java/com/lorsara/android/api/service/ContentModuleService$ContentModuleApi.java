/*
 * Retrofit interface for the home screen's content modules: three GETs under content_modules, for
 * hero units, popular categories and marketing spots, each taking no parameters and answered as a
 * ContentModulesResponse.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.ContentModulesResponse;

import retrofit.http.GET;

import rx.Observable;

interface ContentModuleService$ContentModuleApi
{

    @GET("/content_modules/hero_units")
    public abstract Observable<ContentModulesResponse> fetchHeroUnits();

    @GET("/content_modules/popular_categories")
    public abstract Observable<ContentModulesResponse> fetchPopularCategories();

    @GET("/content_modules/marketing_spots")
    public abstract Observable<ContentModulesResponse> fetchMarketingSpots();
}
