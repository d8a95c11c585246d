package com.lorsara.android.ui.onboard;

import android.util.Log;

import rx.functions.Action1;

/**
 * Failure handler for the address fetch; it only logs, so the user can still type an address.
 */
class CreateConsignmentBagFragment$2 implements Action1
{

	CreateConsignmentBagFragment$2(CreateConsignmentBagFragment createconsignmentbagfragment)
	{
		fragment = createconsignmentbagfragment;
	}

	public void call(Object obj)
	{
		onAddressesError((Throwable)obj);
	}

	public void onAddressesError(Throwable throwable)
	{
		fragment.application.hideProgress();
		Log.e("CreateConsignmentBagFragment", throwable.getMessage(), throwable);
	}

	final CreateConsignmentBagFragment fragment;
}
