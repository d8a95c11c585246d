/*
 * Carries one purchase or a list of purchases through the two getters, and adds nothing to a
 * resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Purchase;

import java.util.List;

public class PurchasesResponse extends BaseResponse<Purchase> {

    private Purchase purchase;
    private List<Purchase> purchases;

    public PurchasesResponse() {
        super();
    }

    @Override
    public Purchase getResource() {
        return this.purchase;
    }

    @Override
    public List<Purchase> getResources() {
        return this.purchases;
    }
}
