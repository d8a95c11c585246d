/*
 * Informational text strings. Only seller tips and buyer protection have getters.
 */
package com.lorsara.android.api.resource;

public class InformationalText extends BaseResource {
    private String sellerTips;
    private String buyerProtection;
    private String consignmentShippingEstimates;
    private String p2pShippingEstimates;
    private String freeReturnsPolicy;
    private String maoProcess;

    public String getSellerTips() {
        return sellerTips;
    }

    public String getBuyerProtection() {
        return buyerProtection;
    }
}
