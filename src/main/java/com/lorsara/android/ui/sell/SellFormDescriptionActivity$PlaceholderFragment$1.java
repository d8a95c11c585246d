/*
 * Success callback of the item-properties fetch. It hides the loading indicator and stores the
 * properties on the fragment. It then fills the form from the starting intent's extras and
 * connects the color row to the picker. The properties are stored first because setColors looks up
 * each color ID in them.
 */
package com.lorsara.android.ui.sell;

import android.os.Bundle;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemProperties;

import rx.functions.Action1;

class SellFormDescriptionActivity$PlaceholderFragment$1 implements Action1 {

	final SellFormDescriptionActivity$PlaceholderFragment fragment;

	SellFormDescriptionActivity$PlaceholderFragment$1(SellFormDescriptionActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object object) {
		showProperties((ItemProperties) object);
	}

	public void showProperties(ItemProperties itemProperties) {
		Application.getLoadingIndicator().hide();
		fragment.itemProperties = itemProperties;

		// Without extras, the fields keep the fragment's current values, which are null on a fresh
		// start and so show as empty text.
		Bundle extras = fragment.getActivity().getIntent().getExtras();
		if (extras != null) {
			fragment.title = extras.getString("title");
			fragment.material = extras.getString("material");
			fragment.description = extras.getString("description");

			if (extras.getIntegerArrayList("colorIDs") != null) {
				fragment.setColors(extras.getIntegerArrayList("colorIDs"));
			}

		}

		fragment.titleEditText.setText(fragment.title);
		fragment.materialEditText.setText(fragment.material);
		fragment.descriptionEditText.setText(fragment.description);
		// The color row becomes clickable only once properties exist, so picked IDs can be
		// resolved.
		fragment.getView().findViewById(R.id.colorItem).setOnClickListener(fragment.colorPickerClickListener);
	}
}
