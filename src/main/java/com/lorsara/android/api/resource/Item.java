/*
 * Represents a listing in three ways: read from JSON, passed between components as a Parcelable,
 * and, through the DraftItem subclass, filled in field by field as a request body. Related user,
 * brand, size and images are held only as ids and resolved through the injected ResourceMap
 * whenever a getter needs them. That is why both constructors inject from the application graph
 * first. A transient build timestamp travels through parcels, so isStale measures the age of the
 * data rather than the age of the object.
 */
package com.lorsara.android.api.resource;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.Constants;
import com.lorsara.android.util.ParcelUtils;
import com.lorsara.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the user, brand and images as ids; they are looked up in the injected ResourceMap.
 */
public class Item extends IdResource implements Parcelable {

    /**
     * ConditionPickerAdapter lists the constants between the first one and NEW_WITH_TAGS.
     */
    public enum Condition {
        /**
         * Each constant maps a JSON value to the string resource shown for it; UNKNOWN uses the
         * generic condition label.
         */
        @SerializedName("unknown") UNKNOWN(R.string.condition),
        @SerializedName("new") NEW(R.string.condition_new),
        @SerializedName("like_new") LIKE_NEW(R.string.condition_like_new),
        @SerializedName("excellent") EXCELLENT(R.string.condition_excellent),
        @SerializedName("good") GOOD(R.string.condition_good),
        @SerializedName("new_with_tags") NEW_WITH_TAGS(R.string.condition_new_with_tags);

        private int nameResource;

        Condition(int nameResource) {
            this.nameResource = nameResource;
        }

        public int getNameResource() {
            return nameResource;
        }
    }

    /**
     * NewListingFragment$3 uses BUYER's ordinal as the bit 0x1.
     */
    public enum ShippingPayer {
        /**
         * The declared order fixes the ordinals: UNKNOWN is 0, BUYER 1, SELLER 2 and
         * SELLER_OFFLINE 3. Inserting a constant before BUYER changes the value used as that bit.
         */
        @SerializedName("unknown") UNKNOWN,
        @SerializedName("buyer") BUYER,
        @SerializedName("seller") SELLER,
        @SerializedName("seller_offline") SELLER_OFFLINE
    }

    /**
     * The body sent to create or update a listing.
     */
    public static class DraftItem extends Item {

        public void setId(int id) {
            // Assigns Item's private field through super. This compiles because a nested class may
            // reach the private members of its enclosing class.
            super.id = id;
        }

        public void setTypeId(int typeId) {
            // The id setters take primitive int, so they can set an id but cannot put it back to
            // null.
            super.typeId = typeId;
        }

        public void setSizingId(int sizingId) {
            super.sizingId = sizingId;
        }

        public void setSizeId(int sizeId) {
            super.sizeId = sizeId;
        }

        public void setBrandId(int brandId) {
            super.brandId = brandId;
        }

        public void setCondition(Condition condition) {
            super.condition = condition;
        }

        public void setShippingPayer(ShippingPayer shippingPayer) {
            super.shippingPayer = shippingPayer;
        }

        public void setName(String name) {
            super.name = name;
        }

        public void setMaterial(String material) {
            super.material = material;
        }

        public void setDescription(String description) {
            super.description = description;
        }

        public void setColorIds(List<Integer> colorIds) {
            // Stores the caller's list itself without copying it, so later changes to that list
            // show up in the draft.
            super.colorIds = colorIds;
        }

        public void setImageIds(List<Integer> imageIds) {
            super.imageIds = imageIds;
        }

        public void setAskingPrice(Integer askingPrice) {
            // The price setters take Integer, so passing null leaves that price unset.
            super.askingPrice = askingPrice;
        }

        public void setMinimumAskingPrice(Integer minimumAskingPrice) {
            super.minimumAskingPrice = minimumAskingPrice;
        }

        public void setOriginalPrice(Integer originalPrice) {
            super.originalPrice = originalPrice;
        }
    }

    /**
     * Transient, so Gson neither reads nor writes it; only the constructors' injection sets it.
     */
    @Inject
    transient ResourceMap resourceMap;

    /**
     * When this instance was built, from JSON or from a parcel; not sent.
     */
    private transient long fetchedAt = System.currentTimeMillis();

    private int id;
    /**
     * Boxed so that a key absent from the JSON stays null and, by Gson's default, is left out when
     * a draft is written.
     */
    private Integer userId;
    private Integer brandId;
    private Integer typeId;
    private Integer sizingId;
    private Integer sizeId;
    /**
     * Either list may be null. getImages treats null the same as empty and returns an empty list.
     */
    private List<Integer> colorIds;
    private List<Integer> imageIds;
    private String name;
    private String description;
    private String material;
    private Condition condition;
    private ShippingPayer shippingPayer;
    private Integer totalPrice;
    private Integer originalPrice;
    private Integer askingPrice;
    private Integer minimumAskingPrice;
    private Integer followerCount;
    private Integer commentsCount;
    /**
     * Boxed flags: isFlipped and isJustReduced read null, from a missing key, as false.
     */
    private Boolean flipped;
    private Boolean justReduced;
    private Date createdAt;

    public Item() {
        // Gson uses this no-argument constructor when it builds an item from JSON, so parsed items
        // are injected and timestamped too.
        Application.getObjectGraph().inject(this);
    }

    /**
     * Injection happens before reading. Reads must follow the order in writeToParcel.
     */
    Item(Parcel in) {
        Application.getObjectGraph().inject(this);

        // Replaces the timestamp set by the field initializer with the sender's, so the item keeps
        // its original age after crossing a parcel.
        fetchedAt = in.readLong();
        id = in.readInt();
        // Nullable integers and lists go through the ParcelUtils helpers on both sides. Using a
        // different read here than the matching write would shift every later field.
        userId = ParcelUtils.readInteger(in);
        brandId = ParcelUtils.readInteger(in);
        typeId = ParcelUtils.readInteger(in);
        sizingId = ParcelUtils.readInteger(in);
        sizeId = ParcelUtils.readInteger(in);
        colorIds = ParcelUtils.readIntegerList(in);
        imageIds = ParcelUtils.readIntegerList(in);
        name = in.readString();
        description = in.readString();
        material = in.readString();
        condition = (Condition) in.readSerializable();
        shippingPayer = (ShippingPayer) in.readSerializable();
        totalPrice = ParcelUtils.readInteger(in);
        originalPrice = ParcelUtils.readInteger(in);
        askingPrice = ParcelUtils.readInteger(in);
        minimumAskingPrice = ParcelUtils.readInteger(in);
        followerCount = ParcelUtils.readInteger(in);
        commentsCount = ParcelUtils.readInteger(in);
        // Restores null, true or false exactly as writeValue wrote it.
        flipped = (Boolean) in.readValue(Boolean.class.getClassLoader());
        justReduced = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createdAt = (Date) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format: fetchedAt first, then id, then the rest exactly as
        // the parcel constructor reads them. A new field must go in the same place in both
        // methods.
        dest.writeLong(fetchedAt);
        dest.writeInt(id);
        ParcelUtils.writeInteger(dest, userId);
        ParcelUtils.writeInteger(dest, brandId);
        ParcelUtils.writeInteger(dest, typeId);
        ParcelUtils.writeInteger(dest, sizingId);
        ParcelUtils.writeInteger(dest, sizeId);
        ParcelUtils.writeIntegerList(dest, colorIds);
        ParcelUtils.writeIntegerList(dest, imageIds);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(material);
        dest.writeSerializable(condition);
        dest.writeSerializable(shippingPayer);
        ParcelUtils.writeInteger(dest, totalPrice);
        ParcelUtils.writeInteger(dest, originalPrice);
        ParcelUtils.writeInteger(dest, askingPrice);
        ParcelUtils.writeInteger(dest, minimumAskingPrice);
        ParcelUtils.writeInteger(dest, followerCount);
        ParcelUtils.writeInteger(dest, commentsCount);
        dest.writeValue(flipped);
        dest.writeValue(justReduced);
        dest.writeSerializable(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public User getUser() {
        // Only userId is stored; the User comes from the map on every call.
        return resourceMap.getUser(userId);
    }

    public Brand getBrand() {
        return resourceMap.getBrand(brandId);
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Integer getSizingId() {
        return sizingId;
    }

    public Integer getSizeId() {
        return sizeId;
    }

    public List<Integer> getColorIds() {
        return colorIds;
    }

    /**
     * Ids with no image in the map are skipped.
     */
    public List<Image> getImages() {
        // A new list on each call, so a caller can change it without affecting the item.
        List<Image> images = new ArrayList<Image>();
        if (imageIds != null) {
            for (Integer imageId : imageIds) {
                Image image = resourceMap.getImage(imageId);
                if (image != null) {
                    images.add(image);
                }
            }
        }
        return images;
    }

    /**
     * The url of the first image at the given width, or null when there is none.
     */
    public String getPrimaryImageUrl(int width) {
        List<Image> images = getImages();
        // For example, with image ids [4, 9] where 4 is not in the map, getImages returns only
        // image 9, so image 9 supplies the url.
        return images.isEmpty() ? null : images.get(0).getUrl(width);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMaterial() {
        return material;
    }

    public Condition getCondition() {
        return condition;
    }

    public ShippingPayer getShippingPayer() {
        return shippingPayer;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public Integer getAskingPrice() {
        return askingPrice;
    }

    public Integer getMinimumAskingPrice() {
        return minimumAskingPrice;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Integer followerCount) {
        this.followerCount = followerCount;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public boolean isFlipped() {
        return flipped != null && flipped;
    }

    public boolean isJustReduced() {
        return justReduced != null && justReduced;
    }

    /**
     * True once this instance is older than Constants.FIVE_MINS seconds.
     */
    public boolean isStale() {
        // FIVE_MINS is multiplied by 1000 as a long to get milliseconds. The test is strict, so an
        // age exactly equal to the limit is not yet stale.
        return System.currentTimeMillis() - fetchedAt > Constants.FIVE_MINS * 1000L;
    }

    /**
     * Size, brand and condition names that are known, joined by " / ".
     */
    public String getMetadata(Context context) {
        List<String> parts = new ArrayList<String>();
        // Each part is added only when its lookup gives something non-null. An item whose size and
        // brand are found but whose condition is null gives "size name / brand name".
        Size size = resourceMap.getSize(sizeId);
        if (size != null) {
            parts.add(size.getName());
        }
        Brand brand = getBrand();
        if (brand != null) {
            parts.add(brand.getName());
        }
        if (condition != null) {
            parts.add(context.getString(condition.getNameResource()));
        }
        return StringUtils.join(parts, " / ");
    }

    /**
     * Always builds a plain Item, so a DraftItem written to a parcel comes back as an Item.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
