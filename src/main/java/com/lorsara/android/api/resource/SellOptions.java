/*
 * Seller settings held as string-keyed maps of rates, pricing and negotiation values, plus
 * autocomplete duration entries. The two accessors read the "standard" entry of their map.
 */
package com.lorsara.android.api.resource;

import java.util.HashMap;
import java.util.List;

public class SellOptions extends BaseResource {

    private HashMap<String, Double> commissionRates;
    private HashMap<String, Integer> shippingRates;
    private HashMap<String, Integer> pricing;
    private HashMap<String, Integer> negotiation;

    private List<AutocompleteHolder> autocompleteDuration;
    public class AutocompleteHolder {

        private int duration;
        private int minimum;
        private int maximum;

    }

    /**
     * The "standard" entry must be present, because the looked-up Double is unboxed to a primitive
     * double.
     */
    public double getListingCommissionRate() {
        return commissionRates.get("standard");
    }

    /**
     * The Integer entry is widened to double; the same "standard" key requirement applies.
     */
    public double getStandardShippingPrice() {
        return shippingRates.get("standard");
    }

    public SellOptions() {
    }
}
