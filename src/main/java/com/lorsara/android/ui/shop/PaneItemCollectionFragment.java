/*
 * Item collection fragment built from a HomeCollection argument that adds no options menu items
 * and reports filtering as not allowed.
 */
package com.lorsara.android.ui.shop;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.ui.fragment.ItemCollectionFragment;

public class PaneItemCollectionFragment extends ItemCollectionFragment {

    public static PaneItemCollectionFragment newInstance(HomeCollection collection) {
        PaneItemCollectionFragment fragment = new PaneItemCollectionFragment();

        Bundle args = new Bundle();
        // The collection travels in the arguments bundle under the key "collection", which
        // survives fragment recreation.
        args.putParcelable("collection", collection);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {};

    @Override
    protected boolean allowsFilter() {
        return false;
    }

    /**
     * Left empty so the menu is not adjusted before it is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {}
}
