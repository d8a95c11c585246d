package com.lorsara.android.ui.onboard;

import android.widget.Toast;

import rx.functions.Action1;

/**
 * Failure handler for the bag order. It leaves the form in place so the user can try again.
 */
class CreateConsignmentBagFragment$4 implements Action1
{

	CreateConsignmentBagFragment$4(CreateConsignmentBagFragment createconsignmentbagfragment)
	{
		fragment = createconsignmentbagfragment;
	}

	public void call(Object obj)
	{
		onBagError((Throwable)obj);
	}

	public void onBagError(Throwable throwable)
	{
		String s = (new StringBuilder()).append("Error ordering full service kit: ").append(throwable.getMessage()).toString();
		Toast.makeText(fragment.getActivity(), s, 1).show();
		fragment.application.hideProgress();
	}

	final CreateConsignmentBagFragment fragment;
}
