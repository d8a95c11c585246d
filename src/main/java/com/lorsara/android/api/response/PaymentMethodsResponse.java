/*
 * Carries one payment method or a list of them, returned through the two getters as held; it keeps
 * the base no-op, so no resource map changes.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.PaymentMethod;

import java.util.List;

public class PaymentMethodsResponse extends BaseResponse<PaymentMethod> {

    private PaymentMethod paymentMethod;
    private List<PaymentMethod> paymentMethods;

    public PaymentMethodsResponse() {
        super();
    }

    @Override
    public List<PaymentMethod> getResources() {
        return this.paymentMethods;
    }

    @Override
    public PaymentMethod getResource() {
        return this.paymentMethod;
    }
}
