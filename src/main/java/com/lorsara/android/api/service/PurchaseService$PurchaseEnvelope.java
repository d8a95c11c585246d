package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.Purchase;

/**
 * Request body wrapping the purchase to place.
 */
class PurchaseService$PurchaseEnvelope
{

    PurchaseService$PurchaseEnvelope(Purchase purchase)
    {
        this.purchase = purchase;
    }

    public Purchase purchase;
}
