/*
 * Checked-change listener for a row switch. It writes the new state into the fragment's
 * enabledStates at the index stored in the switch's tag, so a later save sends what the user
 * toggled.
 */
package com.lorsara.android.ui.notification;

import android.widget.CompoundButton;

class SettingsFragment$SettingsAdapter$1
	implements android.widget.CompoundButton.OnCheckedChangeListener
{

	SettingsFragment$SettingsAdapter$1(SettingsFragment$SettingsAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		adapter.fragment.enabledStates[((Integer)button.getTag()).intValue()] = isChecked;
	}

	final SettingsFragment$SettingsAdapter adapter;
}
