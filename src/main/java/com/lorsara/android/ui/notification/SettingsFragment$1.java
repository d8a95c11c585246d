/*
 * Success handler for the preferences fetch. It hides the progress indicator, copies each
 * preference into the fragment's enabled states by index, and refreshes the list.
 */
package com.lorsara.android.ui.notification;

import com.lorsara.android.Application;

import java.util.Map;

import rx.functions.Action1;

class SettingsFragment$1 implements Action1
{

	SettingsFragment$1(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	public void applyPreferences(Map preferences)
	{
		Application.getInstance().hideProgress();
		for (int i = 0; i < fragment.preferenceKeys.length; i++)
		{
			Boolean enabled = (Boolean)preferences.get(fragment.preferenceKeys[i]);
			// A key that is absent from the map turns its switch off. For example, a map holding
			// only push_loves=true leaves the other four switches false.
			if (enabled == null)
			{
				enabled = Boolean.valueOf(false);
			}
			fragment.enabledStates[i] = enabled.booleanValue();
		}

		fragment.adapter.notifyDataSetChanged();
	}

	public void call(Object preferences)
	{
		applyPreferences((Map)preferences);
	}

	final SettingsFragment fragment;
}
