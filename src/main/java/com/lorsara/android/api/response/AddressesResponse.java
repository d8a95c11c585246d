/*
 * Holds an address payload, either one address or a list, plus a map from string keys to primary
 * address ids; it keeps the base no-op, so nothing reaches a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Address;

import java.util.List;
import java.util.Map;

public class AddressesResponse extends BaseResponse<Address> {

    private Address address;
    private List<Address> addresses;
    /**
     * String keys map to integer address ids; the getter returns the map as held, possibly null.
     */
    private Map<String, Integer> primaryAddressIds;

    public AddressesResponse() {
        super();
    }

    @Override
    public Address getResource() {
        return this.address;
    }

    @Override
    public List<Address> getResources() {
        return this.addresses;
    }

    public Map<String, Integer> getPrimaryAddressIds() {
        return this.primaryAddressIds;
    }
}
