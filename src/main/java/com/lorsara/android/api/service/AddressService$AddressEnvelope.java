package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.Address;

/**
 * Request body wrapping the address to create.
 */
class AddressService$AddressEnvelope
{

    AddressService$AddressEnvelope(Address address)
    {
        this.address = address;
    }

    public Address address;
}
