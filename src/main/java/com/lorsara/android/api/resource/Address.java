/*
 * Models a postal address that is read from JSON and passed between components as a Parcelable.
 * The Type enum maps lower-case JSON names to constants through SerializedName. The parcel
 * constructor and writeToParcel must agree field for field, and CREATOR rebuilds instances through
 * that constructor. equalAddressFields lets callers compare two addresses by their text alone.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Address extends IdResource implements Parcelable {

    /**
     * The symbol is the "address_type" extra and the key in primary_address_ids.
     */
    public enum Type {
        @SerializedName("unknown") UNKNOWN("unknown"),
        @SerializedName("shipping") SHIPPING("shipping"),
        @SerializedName("billing") BILLING("billing"),
        @SerializedName("consignment") CONSIGNMENT("consignment");

        /**
         * Same text as the constant's SerializedName value, so the JSON name and the symbol never
         * differ.
         */
        private String symbol;

        Type(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * Null or an unknown symbol gives UNKNOWN.
         */
        public static Type fromString(String symbol) {
            // Calling equals on the constant's symbol rather than on the argument means a null
            // argument never throws. A case difference such as "Shipping" matches nothing and ends
            // at UNKNOWN.
            for (Type type : values()) {
                if (type.symbol.equals(symbol)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Has no setter, so an address made with new Address(type) keeps id 0 until it is parsed or
     * unparcelled.
     */
    private int id;
    private Type type;
    private String firstName;
    private String lastName;
    private String address;
    private String address2;
    private String city;
    private String state;
    private String zip;

    public Address() {
    }

    /**
     * Sets only the type: id stays 0 and every text field stays null until the setters run.
     */
    public Address(Type type) {
        this.type = type;
    }

    /**
     * Reads must follow the order in writeToParcel.
     */
    Address(Parcel in) {
        id = in.readInt();
        // Returns the same enum constant that writeSerializable wrote, or null when type was null.
        type = (Type) in.readSerializable();
        firstName = in.readString();
        lastName = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel format: id, type, then the seven strings. Adding a field
        // means adding it at the same place in the parcel constructor.
        dest.writeInt(id);
        dest.writeSerializable(type);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(address);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * For example "SF, CA 94105".
     */
    public String getCityStateAndZip() {
        return city + ", " + state + " " + zip;
    }

    /**
     * Compares the text fields only; id and type are ignored. A null other gives false.
     */
    public boolean equalAddressFields(Address other) {
        // TextUtils.equals counts two nulls as equal, so two blank addresses with different ids
        // compare true. The chain stops at the first field that differs.
        return other != null
                && TextUtils.equals(firstName, other.firstName)
                && TextUtils.equals(lastName, other.lastName)
                && TextUtils.equals(address, other.address)
                && TextUtils.equals(address2, other.address2)
                && TextUtils.equals(city, other.city)
                && TextUtils.equals(state, other.state)
                && TextUtils.equals(zip, other.zip);
    }

    /**
     * Android's parcel code looks this field up by the name CREATOR to rebuild addresses,
     * including arrays made through newArray.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
