/*
 * Nested request body that PaymentMethodService posts. The constructor builds the inner object, so
 * callers pass only the card and the billing address id.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.CardDetails;

/**
 * Request body: {"payment_method": {"card": {...}, "billing_address_id": ...}}.
 */
class PaymentMethodService$PaymentMethodEnvelope
{

    PaymentMethodService$PaymentMethodEnvelope(CardDetails card, int billingAddressId)
    {
        paymentMethod = new PaymentMethodService$PaymentMethodEnvelope$PartialPaymentMethod(card, billingAddressId);
    }

    public PaymentMethodService$PaymentMethodEnvelope$PartialPaymentMethod paymentMethod;
}
