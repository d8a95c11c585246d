/*
 * A testimonial with two avatar strings, a name, a username and a body, sent between components as
 * a Parcelable. The fields are public and the getters return them unchanged.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

public class Testimonial implements Parcelable {

    public String avatar;
    public String avatar2x;

    public String name;
    public String username;
    public String body;

    /**
     * The only constructor builds from a parcel and reads the five strings in the order
     * writeToParcel writes them, so the two methods must change together.
     */
    public Testimonial(Parcel parcel) {
        avatar = parcel.readString();
        avatar2x = parcel.readString();
        name = parcel.readString();
        username = parcel.readString();
        body = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes avatar, avatar2x, name, username and body; changing this order breaks the constructor
     * above.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(avatar);
        parcel.writeString(avatar2x);
        parcel.writeString(name);
        parcel.writeString(username);
        parcel.writeString(body);
    }

    public String getAvatar() {
        return avatar;
    }
    public String getAvatar2x() {
        return avatar2x;
    }

    public String getName() {
        return name;
    }
    public String getUsername() {
        return username;
    }

    public String getBody() {
        return body;
    }

    public static final Parcelable.Creator<Testimonial> CREATOR
            = new Parcelable.Creator<Testimonial>() {

        public Testimonial createFromParcel(Parcel parcel) {
            return new Testimonial(parcel);
        }

        public Testimonial[] newArray(int size) {
            return new Testimonial[size];
        }
    };
}
