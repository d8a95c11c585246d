/*
 * Handles taps on drawer rows by marking the row selected in both adapter and list, closing the
 * drawer and showing the section mapped from the position.
 */
package com.lorsara.android.ui.common;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class BaseActivity$DrawerItemClickListener
	implements AdapterView.OnItemClickListener
{
	final BaseActivity activity;

	BaseActivity$DrawerItemClickListener(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 2 is the divider row, matching the -1 icon slot in the adapter, so taps on it
		// are ignored.
		if (position != 2) { // non-divider
			activity.drawerAdapter.setSelectedPosition(position);
			activity.drawerList.setItemChecked(position, true);
			activity.drawerLayout.closeDrawer(Gravity.LEFT);

			activity.showSection(activity.sectionAt(position));
		}
	}

}
