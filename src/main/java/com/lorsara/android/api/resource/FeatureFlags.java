/*
 * Shipping feature flags held in a string-to-Boolean map. Each public getter reads one key through
 * safeGet.
 */
package com.lorsara.android.api.resource;

import java.util.Map;

public class FeatureFlags extends BaseResource {

    Map<String, Boolean> shipping;

    public boolean enableBuyerShipping() {
        return safeGet(shipping, "buyer");
    }

    public boolean enableSellerShipping() {
        return safeGet(shipping, "seller");
    }

    public boolean enableSellerOfflineShipping() {
        return safeGet(shipping, "seller_offline");
    }

    /**
     * Returns false when the map is null, the key is absent or its value is null. Otherwise it
     * returns the stored value. For {"buyer": true}, buyer gives true and seller gives false.
     */
    private boolean safeGet(Map<String, Boolean> map, String key) {
        boolean result;

        if (map == null) {
            result = false;
        } else {
            Boolean value = map.get(key);
            if (value == null) {
                result = false;
            } else {
                result = value.booleanValue();
            }
        }

        return result;
    }

}
