/*
 * Filter values for a collection: a query, a sorting value and five id lists. Each list is exposed
 * as a single comma-joined string. The constants give one key string for each value. Instances are
 * filled through setters, as HomeCollection.getFilters does.
 */
package com.lorsara.android.api.resource;

import com.lorsara.android.util.StringUtils;

import java.util.List;

public final class HomeCollectionFilters {
    public static final String QUERY = "q";
    public static final String TAG_IDS = "tag_ids";
    public static final String TYPE_IDS = "type_ids";
    public static final String BRAND_IDS = "brand_ids";
    public static final String SIZE_IDS = "size_ids";
    public static final String PRICING_IDS = "pricing_ids";
    public static final String SORTING = "sort";

    private String query;
    private List<Integer> tagIds;
    private List<Integer> typeIds;
    private List<Integer> brandIds;
    private List<Integer> sizeIds;
    private List<Integer> pricingIds;

    private String sorting;

    /**
     * A null list gives null, not a string. Any non-null list, even an empty one, is passed to
     * StringUtils.join with a comma separator. The other four id-string getters follow the same
     * rule.
     */
    public String getTagIdsString() {
        return tagIds != null ? StringUtils.join(tagIds, ",") : null;
    }

    public String getTypeIdsString() {
        return typeIds != null ? StringUtils.join(typeIds, ",") : null;
    }

    public String getBrandIdsString() {
        return brandIds != null ? StringUtils.join(brandIds, ",") : null;
    }

    public String getSizeIdsString() {
        return sizeIds != null ? StringUtils.join(sizeIds, ",") : null;
    }

    public String getPricingIdsString() {
        return pricingIds != null ? StringUtils.join(pricingIds, ",") : null;
    }

    public String getSorting() {
        return sorting;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    /**
     * The list reference is stored without copying, so later changes to the caller's list show up
     * in the joined strings.
     */
    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public void setTypeIds(List<Integer> typeIds) {
        this.typeIds = typeIds;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public void setSizeIds(List<Integer> sizeIds) {
        this.sizeIds = sizeIds;
    }

    public void setPricingIds(List<Integer> pricingIds) {
        this.pricingIds = pricingIds;
    }
}
