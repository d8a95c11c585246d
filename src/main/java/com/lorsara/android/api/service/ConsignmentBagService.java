package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ConsignmentBag;
import com.lorsara.android.api.resource.ResourceMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Orders consignment bags for a saved address.
 */
public class ConsignmentBagService extends BaseService {

    private ConsignmentBagService$ConsignmentBagApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this ConsignmentBagService with the provided ApiClient and ResourceMap.
     * Constructs and stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public ConsignmentBagService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(ConsignmentBagService$ConsignmentBagApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Sends the bag to consignment_bags, wrapped as {"consignment_bag": ...}.
     *
     * @return an observable that emits the created bag
     */
    public Observable<ConsignmentBag> createConsignmentBag(ConsignmentBag consignmentBag) {
        return commonResourceObservable(api.createConsignmentBag(new ConsignmentBagService$ConsignmentBagEnvelope(consignmentBag)), resourceMap);
    }

}
