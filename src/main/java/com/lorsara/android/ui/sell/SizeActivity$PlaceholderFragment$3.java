/*
 * Child click listener for the size list that returns the picked size, with its sizing, to the
 * screen that started SizeActivity, then closes the activity.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.lorsara.android.api.resource.Size;
import com.lorsara.android.api.resource.Sizing;

class SizeActivity$PlaceholderFragment$3 implements ExpandableListView.OnChildClickListener {

	final SizeActivity$PlaceholderFragment fragment;

	SizeActivity$PlaceholderFragment$3(SizeActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id){
		//get data object values of clicked list item
		Size size = (Size) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);

		// The group of the clicked child is the sizing that the size belongs to, so both are
		// returned together.
		Sizing sizing = (Sizing) parent.getExpandableListAdapter().getGroup(groupPosition);

		Log.d("click item","click " + size.getName());

		Intent intent = new Intent();
		intent.putExtra("selectedSize",size);
		intent.putExtra("selectedSizing", sizing);

		fragment.getActivity().setResult(Activity.RESULT_OK, intent);
		fragment.getActivity().finish();
		// Returning true marks the click as handled.
		return true;
	}

}
