package com.lorsara.android.ui.notification;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorsara.android.Application;
import com.lorsara.android.R;

import rx.functions.Action1;

/**
 * Failure handler for the save call: it shows the error message in a dialog and closes the screen
 * once the dialog is dismissed.
 */
class SettingsFragment$4 implements Action1
{

	SettingsFragment$4(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	public void call(Object error)
	{
		showSaveError((Throwable)error);
	}

	public void showSaveError(Throwable throwable)
	{
		Application.getInstance().hideProgress();
		(new AlertDialog.Builder(fragment.getActivity())).setMessage(throwable.getMessage()).setNegativeButton(R.string.retry, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						fragment.getActivity().finish();
					}
				}).show();
	}

	final SettingsFragment fragment;
}
