/*
 * Carries one consignment bag or a list of them, read through the getters; it keeps the base
 * no-op, so nothing is added to a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.ConsignmentBag;

import java.util.List;

public class ConsignmentBagsResponse extends BaseResponse<ConsignmentBag> {

    private ConsignmentBag consignmentBag;
    private List<ConsignmentBag> consignmentBags;

    public ConsignmentBagsResponse() {
        super();
    }

    @Override
    public ConsignmentBag getResource() {
        return this.consignmentBag;
    }

    @Override
    public List<ConsignmentBag> getResources() {
        return this.consignmentBags;
    }
}
