/*
 * Filter categories with fixed int ids, plus upper-cased display labels looked up by id.
 * initLabels must run before getLabel, which otherwise returns null. FILTER_TYPE_MAIN never gets a
 * label, so its lookup is null too.
 */
package com.lorsara.android.ui.shop.filter;

import android.content.res.Resources;
import android.util.SparseArray;

import com.lorsara.android.Application;
import com.lorsara.android.R;

public enum FilterType {

    FILTER_TYPE_MAIN(1), FILTER_TYPE_SIZE(2), FILTER_TYPE_PRICING(3), FILTER_TYPE_SORTING(4), FILTER_TYPE_TYPE(5), FILTER_TYPE_BRAND(6);

    private final int id;

    FilterType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    private static Resources resources;
    private static final SparseArray<String> labels = new SparseArray<String>();

    public static void initLabels() {
        // Only the first call loads labels; later calls return at once because the array is
        // already filled. toUpperCase uses the default locale.
        if(labels.size() <= 0) {
            resources = Application.getInstance().getResources();
            labels.put(FILTER_TYPE_SIZE.id, resources.getString(R.string.filter_size).toUpperCase());
            labels.put(FILTER_TYPE_PRICING.id, resources.getString(R.string.filter_pricing).toUpperCase());
            labels.put(FILTER_TYPE_SORTING.id, resources.getString(R.string.filter_sorting).toUpperCase());
            labels.put(FILTER_TYPE_TYPE.id, resources.getString(R.string.filter_category).toUpperCase());
            labels.put(FILTER_TYPE_BRAND.id, resources.getString(R.string.filter_brand).toUpperCase());
        }
    }

    public static String getLabel(int filterType) {
        return labels.get(filterType);
    }
}
