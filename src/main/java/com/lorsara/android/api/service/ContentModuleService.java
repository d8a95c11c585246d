package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Each fetch stores the home screen's content modules in the shared resourceMap and emits only
 * their ids, which callers read back through ResourceMap.getContentModules.
 */
public class ContentModuleService extends BaseService {

    private ContentModuleService$ContentModuleApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this ContentModuleService with the provided ApiClient and ResourceMap.
     * Constructs and stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public ContentModuleService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(ContentModuleService$ContentModuleApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches hero units from content_modules/hero_units.
     *
     * @return an observable that emits the module ids
     */
    public Observable<List<Integer>> fetchHeroUnits() {
        return commonResourceIdsObservable(api.fetchHeroUnits(), resourceMap);
    }

    /**
     * Fetches popular categories from content_modules/popular_categories.
     *
     * @return an observable that emits the module ids
     */
    public Observable<List<Integer>> fetchPopularCategories() {
        return commonResourceIdsObservable(api.fetchPopularCategories(), resourceMap);
    }

    /**
     * Fetches marketing spots from content_modules/marketing_spots.
     *
     * @return an observable that emits the module ids
     */
    public Observable<List<Integer>> fetchMarketingSpots() {
        return commonResourceIdsObservable(api.fetchMarketingSpots(), resourceMap);
    }

}
