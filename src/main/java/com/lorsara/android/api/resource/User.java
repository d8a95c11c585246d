/*
 * A user profile that Android can hand between components as a Parcel. writeToParcel writes the id
 * and then six strings in a fixed order, and CREATOR rebuilds a User by passing the Parcel to the
 * constructor, which reads them back in that same order. Every getter returns its field as stored,
 * except getName, which can build its value from other fields.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class User extends IdResource implements Parcelable {
    private int id;
    private String username;
    private String firstName;
    private String lastName;
    private String name;
    private String location;
    private String avatarUrl;

    /**
     * Reads must follow the order in writeToParcel.
     */
    User(Parcel in) {
        // The int is read first because writeToParcel writes it first; if any two reads were
        // swapped, values would land in the wrong fields, such as the first name ending up in
        // username.
        id = in.readInt();
        username = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        name = in.readString();
        location = in.readString();
        avatarUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(name);
        dest.writeString(location);
        dest.writeString(avatarUrl);
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Falls back to the first and last names when the JSON has no name.
     */
    public String getName() {
        // For example, an empty or null name with firstName "Ana" and lastName "Ruiz" gives "Ana
        // Ruiz"; a non-empty name is returned unchanged.
        return TextUtils.isEmpty(name) ? firstName + " " + lastName : name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * The avatar is served in one size, whatever the width asked for.
     */
    public String getProfileImageUrl(int width) {
        return avatarUrl;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        // Parcel uses this to size arrays of users, and every slot starts out null.
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
