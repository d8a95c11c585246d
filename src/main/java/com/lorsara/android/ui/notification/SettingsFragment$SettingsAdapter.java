package com.lorsara.android.ui.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;

/**
 * List adapter with one SettingView per entry in labelIds.
 */
class SettingsFragment$SettingsAdapter extends BaseAdapter
{

	public SettingsFragment$SettingsAdapter(SettingsFragment settingsfragment, Context context)
	{
		super();
		fragment = settingsfragment;
		this.context = context;
	}

	public int getCount()
	{
		return fragment.labelIds.length;
	}

	/**
	 * Rows are bound by position from the fragment's arrays, so no item object or stable id is
	 * needed.
	 */
	public Object getItem(int i)
	{
		return null;
	}

	public long getItemId(int i)
	{
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		View view1 = view;
		if (view1 == null)
		{
			view1 = new SettingView(context);
			((SettingView)view1).getSwitch().setOnCheckedChangeListener(new SettingsFragment$SettingsAdapter$1(this));
		}
		Switch switch1 = ((SettingView)view1).getSwitch();
		// The tag must be set before setChecked. setChecked can fire the listener, and a stale tag
		// would write this row's state into the previous row's slot.
		switch1.setTag(Integer.valueOf(i));
		switch1.setText(fragment.labelIds[i]);
		switch1.setChecked(fragment.enabledStates[i]);
		return view1;
	}

	final SettingsFragment fragment;
	private Context context;

}
