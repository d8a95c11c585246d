/*
 * Group click listener that returns true for every group, so a tap on a group header is consumed
 * and the list never collapses or expands that group.
 */
package com.lorsara.android.ui.sell;

import android.view.View;
import android.widget.ExpandableListView;

class SizeActivity$PlaceholderFragment$4 implements ExpandableListView.OnGroupClickListener {

	final SizeActivity$PlaceholderFragment fragment;

	SizeActivity$PlaceholderFragment$4(SizeActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id){
		return true;
	}

}
