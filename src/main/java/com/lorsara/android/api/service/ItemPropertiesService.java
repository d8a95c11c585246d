package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.ResourceMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads the item types, sizings, sizes, pricings, colors and sortings. Their sizes also go into the
 * shared resourceMap.
 */
public class ItemPropertiesService extends BaseService {

    private ItemPropertiesService$ItemPropertiesApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this ItemPropertiesService with the provided ApiClient and ResourceMap.
     * Constructs and stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public ItemPropertiesService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(ItemPropertiesService$ItemPropertiesApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the item properties from item_properties.
     *
     * @return an observable that emits the ItemProperties resource
     */
    public Observable<ItemProperties> fetch() {
        return commonResourceObservable(api.fetch(), resourceMap);
    }

}
