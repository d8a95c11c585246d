/*
 * Account details and flags for a user. Of these, only the pending consignment bag id has an
 * accessor.
 */
package com.lorsara.android.api.resource;

public class Viewer extends BaseResource {

    private int id;
    private String email;
    private String firstName;
    private String lastName;
    private String referralUrl;
    private boolean isAdmin;
    private boolean isConsignmentAdmin;
    private boolean hasGeneratedUsername;
    private boolean hasConfirmedEmail;
    private boolean isDefaultPhoto;
    private int latestPaymentTokenId;
    private int pendingConsignmentBagId;
    private int suggestedShippingAddressId;
    private int suggestedBillingAddressId;


    /**
     * Returns 0 when the field was never assigned, the int default.
     */
    public int getPendingConsignmentBagId() {
        return pendingConsignmentBagId;
    }
}
