/*
 * Consignment bag resource with an address, a label delivery method, a status and an attributed
 * source.
 */
package com.lorsara.android.api.resource;

public class ConsignmentBag extends IdResource {
    public static final String POSTAL_DELIVERY_METHOD = "postal";

    private int id;
    private int addressId;
    private String labelDeliveryMethod;
    private String status;
    private String attributedSource;

    @Override
    public int getId() {
        return id;
    }

    /**
     * Fills only addressId, the postal delivery method and the source. id stays 0 and status stays
     * null.
     */
    public static ConsignmentBag newInstance(int addressId, String attributedSource) {
        ConsignmentBag request = new ConsignmentBag();
        request.addressId = addressId;
        request.labelDeliveryMethod = POSTAL_DELIVERY_METHOD;
        request.attributedSource = attributedSource;
        return request;
    }
}
