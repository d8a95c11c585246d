/*
 * Success handler for bag creation. It hides the progress indicator and swaps the content frame to
 * a ConsignmentBagConfirmationFragment, without reading the created bag.
 */
package com.lorsara.android.ui.onboard;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.ConsignmentBag;
import com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment;

import rx.functions.Action1;

class CreateConsignmentBagFragment$3 implements Action1
{

	CreateConsignmentBagFragment$3(CreateConsignmentBagFragment fragment)
	{
		this.fragment = fragment;
	}

	public void call(Object value)
	{
		onBagCreated((ConsignmentBag)value);
	}

	public void onBagCreated(ConsignmentBag consignmentbag)
	{
		fragment.application.hideProgress();
		// replace removes the address fragment from content_frame, and since addToBackStack is not
		// called, pressing back does not return to it.
		fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, new ConsignmentBagConfirmationFragment()).commit();
	}

	final CreateConsignmentBagFragment fragment;
}
