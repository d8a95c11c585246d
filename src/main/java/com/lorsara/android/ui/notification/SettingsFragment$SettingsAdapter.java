/*
 * List adapter with one row per entry in the fragment's labelIds. Each row is a SettingView whose
 * switch shows the label and the matching enabledStates value.
 */
package com.lorsara.android.ui.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;

class SettingsFragment$SettingsAdapter extends BaseAdapter
{

	public SettingsFragment$SettingsAdapter(SettingsFragment fragment, Context context)
	{
		super();
		this.fragment = fragment;
		this.context = context;
	}

	public int getCount()
	{
		return fragment.labelIds.length;
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		if (row == null)
		{
			// The listener is attached once, when the row is created. Recycled rows keep that
			// listener and rely on the tag to know their current position.
			row = new SettingView(context);
			((SettingView)row).getSwitch().setOnCheckedChangeListener(new SettingsFragment$SettingsAdapter$1(this));
		}
		Switch toggle = ((SettingView)row).getSwitch();
		// The tag must be set before setChecked, because setChecked fires the listener, which
		// writes to the tagged index. With the old tag still in place, a recycled row would copy
		// this row's state into its previous position.
		toggle.setTag(Integer.valueOf(position));
		toggle.setText(fragment.labelIds[position]);
		toggle.setChecked(fragment.enabledStates[position]);
		return row;
	}

	final SettingsFragment fragment;
	private Context context;

}
