/*
 * Failure handler for the address fetch. It hides the progress indicator and logs the error with
 * its stack trace, without filling the form.
 */
package com.lorsara.android.ui.onboard;

import android.util.Log;

import rx.functions.Action1;

class CreateConsignmentBagFragment$2 implements Action1
{

	CreateConsignmentBagFragment$2(CreateConsignmentBagFragment fragment)
	{
		this.fragment = fragment;
	}

	public void call(Object value)
	{
		onAddressesError((Throwable)value);
	}

	public void onAddressesError(Throwable throwable)
	{
		fragment.application.hideProgress();
		Log.e("CreateConsignmentBagFragment", throwable.getMessage(), throwable);
	}

	final CreateConsignmentBagFragment fragment;
}
