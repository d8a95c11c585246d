package com.lorsara.android.ui.notification;

import com.lorsara.android.Application;

import java.util.Map;

import rx.functions.Action1;

/**
 * Success handler for the save call; it closes the settings screen.
 */
class SettingsFragment$3 implements Action1
{

	SettingsFragment$3(SettingsFragment settingsfragment)
	{
		fragment = settingsfragment;
	}

	public void call(Object obj)
	{
		finishAfterSave((Map)obj);
	}

	public void finishAfterSave(Map map)
	{
		Application.getInstance().hideProgress();
		fragment.getActivity().finish();
	}

	final SettingsFragment fragment;
}
