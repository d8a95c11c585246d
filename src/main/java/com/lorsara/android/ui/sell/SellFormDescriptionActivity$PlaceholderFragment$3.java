/*
 * Click handler shared by the color row and every swatch. It opens ColorPickerActivity with
 * request code 1 and passes the current color IDs only when the list has at least one entry.
 */
package com.lorsara.android.ui.sell;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class SellFormDescriptionActivity$PlaceholderFragment$3 implements View.OnClickListener {

	final SellFormDescriptionActivity$PlaceholderFragment fragment;

	SellFormDescriptionActivity$PlaceholderFragment$3(SellFormDescriptionActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (fragment.colorIds != null) {
            if(fragment.colorIds.size() > 0) {
                intent.putIntegerArrayListExtra("colorIDs", (ArrayList<Integer>) fragment.colorIds);
            }
		}
		intent.setClass(fragment.getActivity(), ColorPickerActivity.class);
		// Started from the fragment so the result reaches the fragment's onActivityResult, which
		// accepts only code 1.
		fragment.startActivityForResult(intent, 1);
	}
}
