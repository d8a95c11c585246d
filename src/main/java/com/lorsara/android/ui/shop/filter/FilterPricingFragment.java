/*
 * Pricing list: items hold Integer pricing ids, each shown by its name from getItemProperties(),
 * or by an empty label when the id is unknown.
 */
package com.lorsara.android.ui.shop.filter;

import com.lorsara.android.api.resource.Pricing;

public class FilterPricingFragment extends FilterSubListFragment {

    @Override protected String getLabel(int position) {
        Integer pricingId = (Integer) adapter.getItem(position);
        Pricing pricing = getItemProperties().getPricing(pricingId);
        return pricing != null ? pricing.getName() : "";
    }
}
