/*
 * A single size that belongs to a sizing through sizingId. It has an optional sortOrder that
 * Sizing.getSizes uses to order sizes, and it can be sent through a Parcel.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

public class Size extends IdResource implements Parcelable {

    private int id;
    private int sizingId;
    /**
     * Null means no explicit position; Sizing.getSizes places such sizes last.
     */
    private Integer sortOrder;
    private String name;

    /**
     * The fields are read in the order writeToParcel writes them. readValue matches writeValue, so
     * a null sortOrder survives the round trip.
     */
    Size(Parcel parcel) {
        id = parcel.readInt();
        sizingId = parcel.readInt();
        sortOrder = (Integer) parcel.readValue(Integer.class.getClassLoader());
        name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(sizingId);
        parcel.writeValue(sortOrder);
        parcel.writeString(name);
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    public Integer getSortOrder() {
        return sortOrder;
    }

    public static final Parcelable.Creator<Size> CREATOR
            = new Parcelable.Creator<Size>() {

        public Size createFromParcel(Parcel parcel) {
            return new Size(parcel);
        }

        public Size[] newArray(int size) {
            return new Size[size];
        }
    };
}
