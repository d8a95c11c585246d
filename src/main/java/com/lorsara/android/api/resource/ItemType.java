/*
 * A node in a tree of item types that refers to other objects by id rather than by reference:
 * parentId points to its parent, childIds to its children and sizingIds to the sizings that apply.
 * getChildren resolves child ids through an ItemProperties whose process has already run. The
 * parcel writer and the parcel constructor must handle the fields in the same order.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.android.util.ParcelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ItemType extends IdResource implements Parcelable {

    private int id;
    /**
     * Null marks a top-level type; ItemProperties.process collects these into its top list.
     */
    private Integer parentId;
    private String name;
    private List<Integer> childIds;
    private List<Integer> sizingIds;

    @Override
    public int getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getChildIds() {
        return childIds;
    }

    public List<Integer> getSizingIds() {
        return sizingIds;
    }

    /**
     * Returns null when childIds is null and an empty list when it is empty. Each id is resolved
     * through itemProperties, and the result is sorted by name with String.compareTo, which is
     * case-sensitive: "Tops" sorts before "bags" because uppercase letters come first.
     */
    public List<ItemType> getChildren(ItemProperties itemProperties) {
        List<ItemType> children = childIds == null ? null : new ArrayList<ItemType>();
        if (children != null) {
            for (int childId : this.childIds) {
                ItemType child = itemProperties.getItemType(childId);
                children.add(child);
            }
            Collections.sort(children, new Comparator<ItemType>() {
                @Override
                public int compare(ItemType itemType, ItemType itemType2) {
                    return itemType.getName().compareTo(itemType2.getName());
                }
            });
        }
        return children;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, parentId, name, childIds and sizingIds; the constructor below reads them back in
     * this order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        ParcelUtils.writeInteger(parcel, parentId);
        parcel.writeString(name);
        ParcelUtils.writeIntegerList(parcel, childIds);
        ParcelUtils.writeIntegerList(parcel, sizingIds);
    }

    /**
     * Package-private; instances are created from a parcel through CREATOR.
     */
    ItemType(Parcel parcel) {
        id = parcel.readInt();
        parentId = ParcelUtils.readInteger(parcel);
        name = parcel.readString();
        childIds = ParcelUtils.readIntegerList(parcel);
        sizingIds = ParcelUtils.readIntegerList(parcel);
    }

    public static final Parcelable.Creator<ItemType> CREATOR
            = new Parcelable.Creator<ItemType>() {

        public ItemType createFromParcel(Parcel parcel) {
            return new ItemType(parcel);
        }

        public ItemType[] newArray(int size) {
            return new ItemType[size];
        }
    };
}
