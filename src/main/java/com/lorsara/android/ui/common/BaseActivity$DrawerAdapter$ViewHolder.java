/*
 * Holds one drawer row's icon and title views; it is stored as the row's tag so a recycled row
 * skips findViewById.
 */
package com.lorsara.android.ui.common;

import android.widget.ImageView;
import android.widget.TextView;

class BaseActivity$DrawerAdapter$ViewHolder
{
	public ImageView icon;
	public TextView title;
	final BaseActivity$DrawerAdapter adapter;

	BaseActivity$DrawerAdapter$ViewHolder(BaseActivity$DrawerAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
