/*
 * Success callback that loadItemProperties subscribes to the item properties fetch. It stores the
 * result on the fragment, builds the size adapter from the sizing ids in the launching intent and
 * shows every group expanded.
 */
package com.lorsara.android.ui.sell;

import com.lorsara.android.Application;
import com.lorsara.android.adapter.SizeListAdapter;
import com.lorsara.android.api.resource.ItemProperties;

import java.util.List;

import rx.functions.Action1;

class SizeActivity$PlaceholderFragment$1 implements Action1 {

	final SizeActivity$PlaceholderFragment fragment;

	SizeActivity$PlaceholderFragment$1(SizeActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object value) {
		// Action1 is used raw, so the value arrives as Object and is cast to the ItemProperties
		// the fetch emits.
		showSizes((ItemProperties)value);
	}

	/**
	 * Runs when the fetch succeeds. It hides the progress that loadItemProperties showed, then
	 * fills the list.
	 */
	public void showSizes(ItemProperties itemProperties) {
		Application.getInstance().hideProgress();
		fragment.itemProperties = itemProperties;
		List<Integer> ids = fragment.getActivity().getIntent().getIntegerArrayListExtra("sizingIDs");
		fragment.adapter = new SizeListAdapter(fragment.getActivity(), ids, itemProperties);
		fragment.expandableList.setAdapter(fragment.adapter);
		// Expands groups 0 to ids.size() minus one. With three sizing ids, groups 0, 1 and 2 open,
		// and the group click listener keeps them open.
		for (int position = 0; position < ids.size(); position++) {
			fragment.expandableList.expandGroup(position);
		}
	}
}
