/*
 * Maps an addresses response to an AddressesCollection by pairing the address list with the
 * primary address ids; AddressService.fetchAddresses applies it after results have moved to the
 * main thread.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.response.AddressesResponse;

import rx.functions.Func1;

class AddressService$1
    implements Func1<AddressesResponse, AddressesCollection>
{

    AddressService$1(AddressService addressService)
    {
        // Holds the enclosing service, which call never reads.
        this.addressService = addressService;
    }

    public AddressesCollection call(AddressesResponse response)
    {
        // primary_address_ids must be present, with no null ids.
        return new AddressesCollection(response.getResources(), response.getPrimaryAddressIds());
    }

    final AddressService addressService;
}
