/*
 * Success action for the item-properties fetch. It hides the progress indicator that
 * loadItemProperties showed, stores the result on the fragment and fills the grid with the fetched
 * colors.
 */
package com.lorsara.android.ui.sell;

import android.widget.GridView;

import com.lorsara.android.Application;
import com.lorsara.android.adapter.ColorPickerAdapter;
import com.lorsara.android.api.resource.ItemProperties;

import rx.functions.Action1;

class ColorPickerActivity$PlaceholderFragment$1 implements Action1<ItemProperties> {
    final ColorPickerActivity$PlaceholderFragment fragment;

    ColorPickerActivity$PlaceholderFragment$1(ColorPickerActivity$PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(ItemProperties itemProperties) {
        onPropertiesLoaded(itemProperties);
    }

    public void onPropertiesLoaded(ItemProperties itemProperties)
    {
        Application app = Application.getInstance();
        app.hideProgress();

        fragment.itemProperties = itemProperties;
        // The adapter receives the fragment's own selectedColorIds list object, the same one the
        // click listener edits and saveResult returns.
        fragment.gridView.setAdapter(new ColorPickerAdapter(fragment.getActivity(), itemProperties.getColors(), fragment.selectedColorIds));
        // Columns are 100 px wide, and AUTO_FIT fits as many as the grid allows, e.g. about four
        // on a 480 px grid with no spacing.
        fragment.gridView.setColumnWidth(100);
        fragment.gridView.setNumColumns(GridView.AUTO_FIT);
    }
}
