package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.ResourceMap;

import rx.Observable;

/**
 * Reads the user's addresses with their primary ones, and saves new addresses.
 */
public class AddressService extends BaseService {

    private AddressService$AddressApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this AddressService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    public AddressService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(AddressService$AddressApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the user's addresses from addresses.
     *
     * @return an observable that emits the addresses, indexed by id and by primary type
     */
    public Observable<AddressesCollection> fetchAddresses() {
        return commonObservable(api.fetchAddresses()).map(new AddressService$1(this));
    }

    /**
     * Sends the address to addresses, wrapped as {"address": ...}.
     *
     * @return an observable that emits the saved address, with its server id
     */
    public Observable<Address> createAddress(Address address) {
        return commonResourceObservable(api.createAddress(new AddressService$AddressEnvelope(address)), resourceMap);
    }

}
