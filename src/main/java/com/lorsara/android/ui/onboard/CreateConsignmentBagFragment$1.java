/*
 * Success handler for the address fetch. It hides the progress indicator, keeps the primary
 * shipping address on the fragment, and shows it in the form.
 */
package com.lorsara.android.ui.onboard;

import com.lorsara.android.api.collection.AddressesCollection;
import com.lorsara.android.api.resource.Address;

import rx.functions.Action1;

class CreateConsignmentBagFragment$1 implements Action1
{

	CreateConsignmentBagFragment$1(CreateConsignmentBagFragment fragment)
	{
		this.fragment = fragment;
	}

	public void call(Object value)
	{
		onAddressesLoaded((AddressesCollection)value);
	}

	public void onAddressesLoaded(AddressesCollection addresses)
	{
		fragment.application.hideProgress();
		// onSendClick compares the edited form against this stored address to decide whether to
		// reuse it.
		fragment.address = addresses.getPrimaryAddress(Address.Type.SHIPPING);
		fragment.addressForm.setAddress(fragment.address);
	}

	final CreateConsignmentBagFragment fragment;
}
