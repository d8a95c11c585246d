/*
 * A named home-screen collection identified by a slug, with a free-text query, a sorting value, a
 * sort order, a default flag and five id filter lists. It can be parcelled, and the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. getFilters copies
 * the query, sorting and lists into a fresh HomeCollectionFilters. Setters let callers change
 * those values before asking for filters.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorsara.android.util.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCollection extends BaseResource implements Parcelable {
    public static final String TAG = "HomeCollection";
    public static final String SLUG_SALE = "sale";
    public static final String SLUG_SHOP_ALL = "shop_all";

    private String query;
    private String slug;
    private String name;
    private int sortOrder;

    /**
     * The JSON key is "default", a Java keyword, so Gson maps it onto isDefault.
     */
    @SerializedName(value = "default") private boolean isDefault;

    private String sorting;
    private List<Integer> tagIds;
    private List<Integer> typeIds;
    private List<Integer> brandIds;
    private List<Integer> sizeIds;
    private List<Integer> pricingIds;

    /**
     * Leaves every field at its default: null strings and lists, sortOrder 0 and isDefault false.
     */
    public HomeCollection() {

    }

    /**
     * Lists are read in type, tag, brand, pricing, size order, not in field declaration order.
     * writeToParcel uses the same sequence, and changing one side without the other would put ids
     * into the wrong lists.
     */
    public HomeCollection(Parcel in) {
        query = in.readString();
        slug = in.readString();
        name = in.readString();
        sortOrder = in.readInt();
        isDefault = ParcelUtils.readBoolean(in);
        sorting = in.readString();
        typeIds = ParcelUtils.readIntegerList(in);
        tagIds = ParcelUtils.readIntegerList(in);
        brandIds = ParcelUtils.readIntegerList(in);
        pricingIds = ParcelUtils.readIntegerList(in);
        sizeIds = ParcelUtils.readIntegerList(in);
    }

    /**
     * Valid only when slug and name are both non-null and non-empty. For example, slug "sale" with
     * name "" is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(slug) && !TextUtils.isEmpty(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        dest.writeString(slug);
        dest.writeString(name);
        dest.writeInt(sortOrder);

        // Written between sortOrder and sorting, matching where the Parcel constructor reads it.
        ParcelUtils.writeBoolean(dest, isDefault);
        dest.writeString(sorting);
        ParcelUtils.writeIntegerList(dest, typeIds);
        ParcelUtils.writeIntegerList(dest, tagIds);
        ParcelUtils.writeIntegerList(dest, brandIds);
        ParcelUtils.writeIntegerList(dest, pricingIds);
        ParcelUtils.writeIntegerList(dest, sizeIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HomeCollectionFilters getFilters() {
        // Each call returns a new filters object. The setters store the same list references, so
        // changing a list here also changes the filters.
        HomeCollectionFilters filters = new HomeCollectionFilters();

        filters.setQuery(query);
        filters.setTagIds(tagIds);
        filters.setTypeIds(typeIds);
        filters.setBrandIds(brandIds);
        filters.setSizeIds(sizeIds);
        filters.setPricingIds(pricingIds);
        filters.setSorting(sorting);

        return filters;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTypeIds(List<Integer> typeIds) {
        this.typeIds = typeIds;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public void setPricingIds(List<Integer> pricingIds) {
        this.pricingIds = pricingIds;
    }

    public void setSizeIds(List<Integer> sizeIds) {
        this.sizeIds = sizeIds;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getSorting() {
        return sorting;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public List<Integer> getTypeIds() {
        return typeIds;
    }

    public List<Integer> getSizeIds() {
        return sizeIds;
    }

    public List<Integer> getPricingIds() {
        return pricingIds;
    }

    public List<Integer> getBrandIds() {
        return brandIds;
    }

    /**
     * Returns a new list with zero or one entry. A null or empty sorting gives an empty list, and
     * "price" gives ["price"].
     */
    public List<String> getSortings() {
        List<String> sortings = new ArrayList<String>();

        if (!TextUtils.isEmpty(sorting)) {
            sortings.add(sorting);
        }

        return sortings;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Android uses this to rebuild a HomeCollection through the Parcel constructor.
     */
    public static final Creator<HomeCollection> CREATOR = new Creator<HomeCollection>() {
        @Override
        public HomeCollection createFromParcel(Parcel source) {
            return new HomeCollection(source);
        }

        @Override
        public HomeCollection[] newArray(int size) {
            return new HomeCollection[size];
        }
    };

}
