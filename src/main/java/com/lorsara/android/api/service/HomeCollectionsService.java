package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.resource.HomeCollectionFilters;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.Cursor;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads the shop's collections and pages through the items a collection's filters select.
 */
public class HomeCollectionsService extends BaseService {

    /**
     * Kept beyond construction because getStringCursor needs its getGson.
     */
    private ApiClient apiClient;
    private HomeCollectionsService$HomeCollectionsApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this HomeCollectionsService with the provided ApiClient and ResourceMap.
     * Constructs and stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public HomeCollectionsService(ApiClient client, ResourceMap resourceMap) {
        this.apiClient = client;
        this.api = client.getRestAdapter().create(HomeCollectionsService$HomeCollectionsApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the shop's collections from home_collections.
     *
     * @return an observable that emits the collections
     */
    public Observable<List<HomeCollection>> fetchHomeCollections() {
        return commonNonpaginatedResponseObservable(api.fetchHomeCollections(), resourceMap);
    }

    /**
     * Fetches a page of the collection's items from items, starting after the cursor.
     *
     * @return an observable that emits the page with its cursors
     */
    public Observable<PaginatedResponse<Item>> fetchItems(HomeCollection collection, Cursor cursor, int limit) {
        HomeCollectionFilters filters = collection.getFilters();
        return commonPaginatedResponseObservable(api.fetchItems(filters.getQuery(),
                filters.getTagIdsString(), filters.getTypeIdsString(), filters.getBrandIdsString(),
                filters.getSizeIdsString(), filters.getPricingIdsString(), filters.getSorting(),
                getStringCursor(cursor), limit), resourceMap);
    }

    /**
     * Transforms a Cursor into a String by encoding it in JSON. Returns null if there is no
     * cursor.
     */
    private String getStringCursor(Cursor cursor) {
        return cursor == null ? null : apiClient.getGson().toJson(cursor);
    }

}
