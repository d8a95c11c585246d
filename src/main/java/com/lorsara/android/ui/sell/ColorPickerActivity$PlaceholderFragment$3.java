/*
 * Toggles a color's selection when its grid cell is tapped and mirrors the change in the
 * fragment's selectedColorIds.
 */
package com.lorsara.android.ui.sell;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lorsara.android.api.resource.Color;

class ColorPickerActivity$PlaceholderFragment$3 implements AdapterView.OnItemClickListener {
    final ColorPickerActivity$PlaceholderFragment fragment;

    ColorPickerActivity$PlaceholderFragment$3(ColorPickerActivity$PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        Color color = (Color)parent.getItemAtPosition(position);
        Log.d("click", "click at: " + color.getName());
        // The cast assumes every cell view the adapter hands out is a ColorItemView.
        ColorItemView colorItemView = (ColorItemView) view;

        // The view is toggled first and its new state read back, so the list follows the view:
        // selected adds the id, deselected removes it.
        colorItemView.toggleSelected();
        if (colorItemView.isItemSelected()) {
            fragment.selectedColorIds.add(color.getId());
        }
        else {
            // Boxing makes remove(Object) drop the matching id rather than remove(int) using it as
            // an index, e.g. id 5 in [3, 5] removes 5, not the element at index 5.
            fragment.selectedColorIds.remove(Integer.valueOf(color.getId()));
        }
    }
}
