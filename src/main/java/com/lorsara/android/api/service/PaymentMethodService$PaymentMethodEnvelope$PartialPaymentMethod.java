package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.CardDetails;

/**
 * The card and the id of its billing address.
 */
class PaymentMethodService$PaymentMethodEnvelope$PartialPaymentMethod
{

    public CardDetails card;
    public int billingAddressId;

    public PaymentMethodService$PaymentMethodEnvelope$PartialPaymentMethod(CardDetails card, int billingAddressId)
    {
        this.card = card;
        this.billingAddressId = billingAddressId;
    }
}
