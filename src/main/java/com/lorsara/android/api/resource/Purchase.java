/*
 * A purchase request assembled on the client from the chosen addresses, payment method, credit
 * flag, optional promo code and item ids. The constructor never sets id, createdAt or userId, so
 * getId returns 0 unless id is assigned elsewhere.
 */
package com.lorsara.android.api.resource;

import java.util.Date;
import java.util.List;

public class Purchase extends IdResource {
    private int shippingAddressId;
    private int billingAddressId;
    private boolean useCredit;
    private String promoCode;
    private int id;
    private List<Integer> itemIds;
    private int paymentMethodId;
    private Date createdAt;
    private int userId;

    /**
     * The billing address comes before the shipping address here, unlike the field order. Both are
     * ints, so passing them in the wrong order still compiles. itemIds is stored as given.
     */
    public Purchase(int billingAddressId,
                    int shippingAddressId,
                    int paymentMethodId,
                    boolean useCredit,
                    String promoCode,
                    List<Integer> itemIds) {
        this.billingAddressId = billingAddressId;
        this.shippingAddressId = shippingAddressId;
        this.paymentMethodId = paymentMethodId;
        this.useCredit = useCredit;
        this.promoCode = promoCode;
        this.itemIds = itemIds;

    }
    @Override
    public int getId() {
        return id;
    }
}
