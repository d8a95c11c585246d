/*
 * Brand resource that Android can parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, and CREATOR rebuilds a Brand through that constructor.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Brand extends IdResource implements Parcelable {
    private int id;
    private int itemsCount;
    private int followerCount;
    private String slug;
	private String logoUrl;
	private String name;

    private Date createdAt;
    private Date updatedAt;

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order here is ints, then strings, then dates. It must match the reads in the Parcel
        // constructor, or values land in the wrong fields.
        out.writeInt(id);
        out.writeInt(itemsCount);
        out.writeInt(followerCount);
        out.writeString(slug);
        out.writeString(logoUrl);
        out.writeString(name);
        // Dates go through writeSerializable, so a null date comes back as null on the read side.
        out.writeSerializable(createdAt);
        out.writeSerializable(updatedAt);
    }

    // use in the CREATOR
    Brand(Parcel in) {
        id = in.readInt();
        itemsCount = in.readInt();
        followerCount = in.readInt();
        slug = in.readString();
        logoUrl = in.readString();
        name = in.readString();
        createdAt = (Date) in.readSerializable();
        updatedAt = (Date) in.readSerializable();
    }

    public static final Parcelable.Creator<Brand> CREATOR = new Parcelable.Creator<Brand>() {
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
