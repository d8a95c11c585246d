package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Only reads featured closets; nothing here changes server state.
 */
public class ClosetsService extends BaseService {

    private ClosetsService$ClosetsApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this ClosetsService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public ClosetsService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(ClosetsService$ClosetsApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches a list of featured closets from featured_closets.
     *
     * @return an observable that emits the nonpaginated list
     */
    public Observable<List<Closet>> fetchFeaturedClosets() {
        // Sends no Cache-Control header, unlike the cart and config fetches. resourceMap is handed
        // on with the response.
        return commonNonpaginatedResponseObservable(api.fetchFeaturedClosets(), resourceMap);
    }

}
