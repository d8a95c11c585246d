package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Each fetch stores the brands in the shared resourceMap and emits only their ids, which callers
 * read back through ResourceMap.getBrands.
 */
public class BrandsService extends BaseService {

    private BrandsService$BrandsApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this BrandsService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public BrandsService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(BrandsService$BrandsApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the listable brands from brands/listable.
     *
     * @return an observable that emits the brand ids
     */
    public Observable<List<Integer>> fetchListableBrands() {
        return commonResourceIdsObservable(api.fetchListableBrands(), resourceMap);
    }

    /**
     * Fetches the in-demand brands from brands/in_demand.
     *
     * @return an observable that emits the brand ids
     */
    public Observable<List<Integer>> fetchInDemandBrands() {
        return commonResourceIdsObservable(api.fetchInDemandBrands(), resourceMap);
    }

    /**
     * Fetches the filterable brands from brands/filterable.
     *
     * @return an observable that emits the brand ids
     */
    public Observable<List<Integer>> fetchFilterableBrands() {
        return commonResourceIdsObservable(api.fetchFilterableBrands(), resourceMap);
    }

}
