/*
 * Failure handler for bag creation. It shows a long toast with a fixed prefix and the error
 * message, then hides the progress indicator, leaving the form in place for another try.
 */
package com.lorsara.android.ui.onboard;

import android.widget.Toast;

import rx.functions.Action1;

class CreateConsignmentBagFragment$4 implements Action1
{

	CreateConsignmentBagFragment$4(CreateConsignmentBagFragment fragment)
	{
		this.fragment = fragment;
	}

	public void call(Object value)
	{
		onBagError((Throwable)value);
	}

	public void onBagError(Throwable throwable)
	{
		// For an error message of "timeout", the toast reads: Error ordering full service kit:
		// timeout.
		String message = (new StringBuilder()).append("Error ordering full service kit: ").append(throwable.getMessage()).toString();
		Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
		fragment.application.hideProgress();
	}

	final CreateConsignmentBagFragment fragment;
}
