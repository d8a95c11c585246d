package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.ConsignmentBag;

/**
 * Request body wrapping the bag to order.
 */
class ConsignmentBagService$ConsignmentBagEnvelope
{

    ConsignmentBagService$ConsignmentBagEnvelope(ConsignmentBag consignmentBag)
    {
        this.consignmentBag = consignmentBag;
    }

    public ConsignmentBag consignmentBag;
}
