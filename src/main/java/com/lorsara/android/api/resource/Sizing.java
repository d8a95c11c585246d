/*
 * A named size scale that lists its sizes by id. getSizes resolves those ids through a processed
 * ItemProperties and returns them in display order. The parcel methods write and read the id, the
 * name and the size ids in one fixed order.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.android.util.ParcelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Sizing extends IdResource implements Parcelable {

    private int id;
    private String name;
    private List<Integer> sizeIds;

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getSizeIds() {
        return sizeIds;
    }

    /**
     * True only for two or more sizes; a null, empty or single-size list counts as not variable.
     */
    public boolean isVariable() {
        return sizeIds != null && sizeIds.size() > 1;
    }

    /**
     * Returns null when sizeIds is null. Otherwise sizes are sorted by sortOrder, sizes without
     * one last, and ties are broken by name.
     */
    public List<Size> getSizes(ItemProperties itemProperties) {
        List<Size> sizes = sizeIds == null ? null : new ArrayList<Size>();
        if (sizes != null) {
            for (int sizeId : sizeIds) {
                // An id that ItemProperties has not indexed yields null here.
                Size size = itemProperties.getSize(sizeId);
                sizes.add(size);
            }
            Collections.sort(sizes, new Comparator<Size>() {
                @Override
                public int compare(Size size, Size size2) {
                    // A size with no sortOrder sorts after those with one. Every size needs a name.
                    int order = size.getSortOrder() == null ? Integer.MAX_VALUE : size.getSortOrder();
                    int order2 = size2.getSortOrder() == null ? Integer.MAX_VALUE : size2.getSortOrder();
                    int comparison = Integer.compare(order, order2);
                    if (comparison == 0) {
                        // Equal orders fall back to names, so sizes "M" and "L" that share order 1
                        // come out as "L" then "M".
                        comparison = size.getName().compareTo(size2.getName());
                    }
                    return comparison;
                }
            });
        }
        return sizes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name and sizeIds in the order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        ParcelUtils.writeIntegerList(parcel, sizeIds);
    }
    Sizing(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        sizeIds = ParcelUtils.readIntegerList(parcel);
    }

    public static final Parcelable.Creator<Sizing> CREATOR
            = new Parcelable.Creator<Sizing>() {

        public Sizing createFromParcel(Parcel parcel) {
            return new Sizing(parcel);
        }

        public Sizing[] newArray(int size) {
            return new Sizing[size];
        }
    };
}
