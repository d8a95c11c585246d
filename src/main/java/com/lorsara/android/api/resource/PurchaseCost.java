/*
 * The cost breakdown of a purchase: shipping, subtotal and total, plus a nested Discounts that
 * holds credit amounts and a PromoCode. The public getters flatten those nested values.
 * writeToParcel writes eleven values in one flat sequence. The read side splits that sequence
 * across three constructors, PurchaseCost then Discounts then PromoCode, each consuming its slice
 * in turn, so all four methods must change together.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseCost extends BaseResource implements Parcelable {
    private int shipping;
    private int subtotal;
    private int total;
    /**
     * The default Discounts, with its own default PromoCode, lets the flattening getters work when
     * discounts is never assigned.
     */
    private Discounts discounts = new Discounts();

    public int getShipping() {
        return shipping;
    }
    public int getSubtotal() {
        return subtotal;
    }
    public int getTotal() {
        return total;
    }
    public int getPromoDiscount() {
        return discounts.getPromoCode().getAppliedValue();
    }
    public int getCreditDiscount() {
        return discounts.getCredit();
    }
    public int getAvailableCredit() {
        return discounts.getAvailableCredit();
    }
    public String getPromoCode() {
        return discounts.getPromoCode().getCode();
    }
    public int getOriginalPrice() {
        return discounts.getOriginalPrice();
    }
    public int getMaximumPromoValue() {
        return discounts.getPromoCode().getMaximumValue();
    }
    public String getPromoError() {
        return discounts.getPromoCode().getError();
    }
    public String getPromoType() {
        return discounts.getPromoCode().getType();
    }

    /**
     * value is exposed as getMaximumValue and appliedValue as getAppliedValue. The strings default
     * to empty rather than null.
     */
    static class PromoCode {
        private int value;
        private int appliedValue;
        private String code = "";
        private String error = "";
        private String type = "";

        public PromoCode() {
            appliedValue = 0;
        }

        /**
         * Reads appliedValue before value because writeToParcel writes getPromoDiscount before
         * getMaximumPromoValue. Swapping these two reads would swap the two amounts.
         */
        public PromoCode(Parcel parcel) {
            appliedValue = parcel.readInt();
            value = parcel.readInt();
            code = parcel.readString();
            error = parcel.readString();
            type = parcel.readString();
        }

        public int getAppliedValue() {
            return appliedValue;
        }
        public int getMaximumValue() {
            return value;
        }
        public String getCode() {
            return code;
        }
        public String getError() {
            return error;
        }
        public String getType() {
            return type;
        }
    }


    static class Discounts {
        private PromoCode promoCode = new PromoCode();
        private int credit;
        private int originalPrice;
        /**
         * Exposed through getAvailableCredit.
         */
        private int creditAvailable;

        public Discounts() {

        }

        /**
         * Reads credit, originalPrice and creditAvailable, then the promo fields. These are the next values
         * PurchaseCost.writeToParcel writes after total.
         */
        public Discounts(Parcel parcel) {
            credit = parcel.readInt();
            originalPrice = parcel.readInt();
            creditAvailable = parcel.readInt();
            promoCode = new PromoCode(parcel);
        }

        public int getCredit() {
            return credit;
        }
        public int getAvailableCredit() {
            return creditAvailable;
        }
        public PromoCode getPromoCode() {
            return promoCode;
        }
        public int getOriginalPrice() {
            return originalPrice;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: shipping, subtotal, total; then credit, originalPrice, creditAvailable, read by
     * Discounts; then appliedValue, value, code, error, type, read by PromoCode. Adding a field
     * means adding it at the same position in the matching constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(shipping);
        parcel.writeInt(subtotal);
        parcel.writeInt(total);
        parcel.writeInt(getCreditDiscount());
        parcel.writeInt(getOriginalPrice());
        parcel.writeInt(getAvailableCredit());
        parcel.writeInt(getPromoDiscount());
        parcel.writeInt(getMaximumPromoValue());
        parcel.writeString(getPromoCode());
        parcel.writeString(getPromoError());
        parcel.writeString(getPromoType());
    }

    /**
     * Reads the first three ints itself, then hands the rest of the parcel to Discounts.
     */
    public PurchaseCost(Parcel parcel) {
        shipping = parcel.readInt();
        subtotal = parcel.readInt();
        total = parcel.readInt();
        discounts = new Discounts(parcel);
    }

    public static final Parcelable.Creator<PurchaseCost> CREATOR
            = new Parcelable.Creator<PurchaseCost>() {

        public PurchaseCost createFromParcel(Parcel parcel) {
            return new PurchaseCost(parcel);
        }

        public PurchaseCost[] newArray(int size) {
            return new PurchaseCost[size];
        }
    };
}
