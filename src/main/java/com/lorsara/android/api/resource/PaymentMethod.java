/*
 * Describes a saved card by its type, its last digits and the id of its billing address. The only
 * declared constructor reads a parcel, and CREATOR is the path Android uses to rebuild instances
 * from one.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMethod extends IdResource implements Parcelable {
    private int id;
    /**
     * A plain int, so a billing address missing from the JSON reads as 0 rather than null.
     */
    private int billingAddressId;
    private String cardType;
    private String lastCardNumbers;

    /**
     * Reads must follow the order in writeToParcel.
     */
    PaymentMethod(Parcel in) {
        id = in.readInt();
        billingAddressId = in.readInt();
        cardType = in.readString();
        lastCardNumbers = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints, then two strings in the order the parcel constructor reads them; writeString
        // keeps a null string as null.
        dest.writeInt(id);
        dest.writeInt(billingAddressId);
        dest.writeString(cardType);
        dest.writeString(lastCardNumbers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getBillingAddressId() {
        return billingAddressId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLastCardNumbers() {
        return lastCardNumbers;
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
