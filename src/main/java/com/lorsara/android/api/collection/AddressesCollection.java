/*
 * Indexes addresses by integer id and records which address is primary for each known address
 * type. The constructor fills the id map first, because the primary map is built by looking ids up
 * in it. After construction both lookups are read-only. A missing id or type gives null.
 */
package com.lorsara.android.api.collection;

import android.util.SparseArray;

import com.lorsara.android.api.resource.Address;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressesCollection {
    private SparseArray<Address> idMap = new SparseArray<Address>();
    private Map<Address.Type, Address> primaryAddressMap = new HashMap<Address.Type, Address>();

    public AddressesCollection(List<Address> addresses, Map<String, Integer> primaryAddressIds) {
        // If two addresses share an id, the later one replaces the earlier in the SparseArray.
        for (Address address : addresses) {
            idMap.put(address.getId(), address);
        }


        for (String typeString : primaryAddressIds.keySet()) {
            int id = primaryAddressIds.get(typeString);
            // Type strings that resolve to UNKNOWN are skipped. A primary id absent from the
            // address list stores null for that type.
            Address.Type type = Address.Type.fromString(typeString);
            if (type != Address.Type.UNKNOWN) {
                primaryAddressMap.put(type, idMap.get(id));
            }
        }
    }

    public Address get(int addressId) {
        return idMap.get(addressId);
    }

    public Address getPrimaryAddress(Address.Type type) {
        return primaryAddressMap.get(type);
    }
}
