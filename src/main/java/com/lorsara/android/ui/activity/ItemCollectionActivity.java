/*
 * Hosts an ItemCollectionFragment built from the HomeCollection parcelable passed in the starting
 * intent, and shows home-as-up on every creation.
 */
package com.lorsara.android.ui.activity;

import android.os.Bundle;

import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.ItemCollectionFragment;

public class ItemCollectionActivity extends FragmentActivity {

    @Override protected BaseFragment createFragment() {
        return createItemCollectionFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUp();
    }

    protected ItemCollectionFragment createItemCollectionFragment() {
        // Read under the "collection" key; if the extra is missing this is null and is passed on
        // as is.
        HomeCollection collection = getIntent().getParcelableExtra("collection");
        return ItemCollectionFragment.newInstance(collection);
    }
}
