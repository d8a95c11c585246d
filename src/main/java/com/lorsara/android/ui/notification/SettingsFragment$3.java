/*
 * Success handler for saving preferences. It hides the progress indicator and finishes the hosting
 * activity, without reading the map the server returns.
 */
package com.lorsara.android.ui.notification;

import com.lorsara.android.Application;

import java.util.Map;

import rx.functions.Action1;

class SettingsFragment$3 implements Action1
{

	SettingsFragment$3(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	public void call(Object preferences)
	{
		finishAfterSave((Map)preferences);
	}

	public void finishAfterSave(Map preferences)
	{
		Application.getInstance().hideProgress();
		fragment.getActivity().finish();
	}

	final SettingsFragment fragment;
}
