/*
 * Retrofit interface behind HomeCollectionsService. One GET lists the shop's collections, and one
 * GET on items pages through the items that a collection's filters select. Most query parameter
 * names come from HomeCollectionFilters constants, so renaming a constant changes the name the
 * server receives. The cursor parameter carries a Cursor that HomeCollectionsService has encoded
 * as JSON, or null for the first page.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.HomeCollectionFilters;
import com.lorsara.android.api.response.HomeCollectionsResponse;
import com.lorsara.android.api.response.ItemsResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

interface HomeCollectionsService$HomeCollectionsApi
{

    /**
     * Takes no parameters; each collection it returns carries the filters that
     * HomeCollectionsService later spreads into the items query.
     */
    @GET("/home_collections")
    public abstract Observable<HomeCollectionsResponse> fetchHomeCollections();

    /**
     * Null filters are left out of the URL. Id lists are comma-joined; limit is always sent.
     */
    @GET("/items")
    public abstract Observable<ItemsResponse> fetchItems(@Query(HomeCollectionFilters.QUERY) String query,
                                                         @Query(HomeCollectionFilters.TAG_IDS) String tagIds,
                                                         @Query(HomeCollectionFilters.TYPE_IDS) String typeIds,
                                                         @Query(HomeCollectionFilters.BRAND_IDS) String brandIds,
                                                         @Query(HomeCollectionFilters.SIZE_IDS) String sizeIds,
                                                         @Query(HomeCollectionFilters.PRICING_IDS) String pricingIds,
                                                         @Query(HomeCollectionFilters.SORTING) String sorting,
                                                         @Query("cursor") String cursor,
                                                         @Query("limit") int limit);
}
