/*
 * Failure handler for the preferences fetch. It hides the progress indicator, shows the error
 * message in a short toast, and leaves the screen through the activity's back handling.
 */
package com.lorsara.android.ui.notification;

import android.widget.Toast;

import com.lorsara.android.Application;

import rx.functions.Action1;

class SettingsFragment$2 implements Action1
{

	SettingsFragment$2(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	public void call(Object error)
	{
		showLoadError((Throwable)error);
	}

	public void showLoadError(Throwable throwable)
	{
		Application.getInstance().hideProgress();
		Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
		fragment.getActivity().onBackPressed();
	}

	final SettingsFragment fragment;
}
