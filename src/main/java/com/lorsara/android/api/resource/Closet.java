/*
 * A user's closet, stored as a user id and an ordered list of item ids. Items and the user are
 * looked up in the injected ResourceMap at call time, not stored. Both constructors inject through
 * Application.getObjectGraph, so that graph must exist before any Closet is created or
 * unparcelled.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.android.Application;
import com.lorsara.android.util.ParcelUtils;

import java.util.List;

import javax.inject.Inject;

public class Closet extends BaseResource implements Parcelable {
    @Inject
    ResourceMap resourceMap;

    private int userId;
    private List<Integer> itemIds;

    public Closet() {
        Application.getObjectGraph().inject(this);
    }

    public Closet(Parcel in) {
        // Injection comes first because resourceMap is not parcelled and must be restored from the
        // object graph.
        Application.getObjectGraph().inject(this);

        userId = in.readInt();
        itemIds = ParcelUtils.readIntegerList(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor: the user id, then the item id list.
        dest.writeInt(userId);
        ParcelUtils.writeIntegerList(dest, itemIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getItemImageUrl(int index, int width) {
        Item item = getItemAtIndex(index);
        // An item missing from the resource map gives "" instead of a URL.
        return item != null ? item.getPrimaryImageUrl(width) : "";
    }

    public Item getItemAtIndex(int index) {
        // index must lie within itemIds, or List.get throws.
        int id = itemIds.get(index);
        return resourceMap.getItem(id);
    }

    public int size() {
        return itemIds.size();
    }

    public int getUserId() {
        return userId;
    }

    public User getUser() {
        return resourceMap.getUser(userId);
    }

    public static final Creator<Closet> CREATOR = new Creator<Closet>() {
        public Closet createFromParcel(Parcel in) {
            return new Closet(in);
        }

        public Closet[] newArray(int size) {
            return new Closet[size];
        }
    };
}
