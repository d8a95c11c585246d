package com.lorsara.android.ui.notification;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorsara.android.Application;

import rx.functions.Action1;

/**
 * Failure handler for the save call: it shows the error message in a dialog and closes the screen
 * once the dialog is dismissed.
 */
class SettingsFragment$4 implements Action1
{

	SettingsFragment$4(SettingsFragment settingsfragment)
	{
		fragment = settingsfragment;
	}

	public void call(Object obj)
	{
		showSaveError((Throwable)obj);
	}

	public void showSaveError(Throwable throwable)
	{
		Application.getInstance().hideProgress();
		(new AlertDialog.Builder(fragment.getActivity())).setMessage(throwable.getMessage()).setNegativeButton(0x7f0d0114, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						fragment.getActivity().finish();
					}
				}).show();
	}

	final SettingsFragment fragment;
}
