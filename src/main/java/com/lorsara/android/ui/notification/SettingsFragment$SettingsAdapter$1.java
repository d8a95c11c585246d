package com.lorsara.android.ui.notification;

import android.widget.CompoundButton;

/**
 * Writes a toggled switch's state back into the fragment, using the row index stored in the
 * switch's tag.
 */
class SettingsFragment$SettingsAdapter$1
	implements android.widget.CompoundButton.OnCheckedChangeListener
{

	SettingsFragment$SettingsAdapter$1(SettingsFragment$SettingsAdapter settingsadapter)
	{
		adapter = settingsadapter;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		adapter.fragment.enabledStates[((Integer)compoundbutton.getTag()).intValue()] = flag;
	}

	final SettingsFragment$SettingsAdapter adapter;
}
