/*
 * Passes a shop collection's current filters to FilterActivity and writes the chosen filters back.
 * startFilterActivity packs the collection and each non-null filter list into the intent under
 * fixed keys. It then starts the activity for a result with filterRequestCode. The fragment's
 * result handler must pass that result to applyFilterResult, which reads the same keys back into
 * the collection view.
 */
package com.lorsara.android.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.ui.shop.ShopCollectionView;
import com.lorsara.android.ui.shop.filter.FilterActivity;

import java.util.ArrayList;

public class FilterPresenter {

    /**
     * Request code used both when starting the activity and by callers matching the result; it is
     * not final, so changing it at run time affects both.
     */
    public static int filterRequestCode = 1;

    public static void startFilterActivity(BaseFragment currentFragment, HomeCollection homeCollection, ShopCollectionView collectionView) {
        if (homeCollection == null || collectionView == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(currentFragment.getActivity(), FilterActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("collection", homeCollection);
        // Each cast needs the getter to return an ArrayList, since another List type throws
        // ClassCastException. Null lists are left out of the bundle.
        if (collectionView.getFilterOnTypeIDs() != null) {
            b.putIntegerArrayList("type_ids", (ArrayList<Integer>)collectionView.getFilterOnTypeIDs());
        }
        if (collectionView.getFilterOnSizeIDs() != null) {
            b.putIntegerArrayList("size_ids", (ArrayList<Integer>)collectionView.getFilterOnSizeIDs());
        }
        if (collectionView.getFilterOnBrandIDs() != null) {
            b.putIntegerArrayList("brand_ids", (ArrayList<Integer>)collectionView.getFilterOnBrandIDs());
        }
        if (collectionView.getFilterOnPricingIDs() != null) {
            b.putIntegerArrayList("pricing_ids", (ArrayList<Integer>)collectionView.getFilterOnPricingIDs());
        }
        if (collectionView.getFilterOnSortingSlugs() != null) {
            // Sorting is passed as string slugs, under the key sorting_ids.
            b.putStringArrayList("sorting_ids", (ArrayList<String>)collectionView.getFilterOnSortingSlugs());
        }
        i.putExtras(b);
        currentFragment.startActivityForResult(i, filterRequestCode);
    }

    public static void applyFilterResult(int resultCode, Intent data, ShopCollectionView collectionView) {
        // Any other result code leaves the filters unchanged. On RESULT_OK, data and its extras
        // must be non-null, and a key missing from the bundle reaches setFilters as null.
        if (resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            collectionView.setFilters(
                    b.getIntegerArrayList("type_ids"),
                    b.getIntegerArrayList("size_ids"),
                    b.getIntegerArrayList("brand_ids"),
                    b.getIntegerArrayList("pricing_ids"),
                    b.getStringArrayList("sorting_ids")
            );
        }
    }
}
