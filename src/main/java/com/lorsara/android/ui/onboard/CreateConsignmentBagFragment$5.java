/*
 * flatMap step that turns a saved address into the bag-creation request. It builds a
 * ConsignmentBag from the address id and the fragment's attribution source and returns the
 * service's observable.
 */
package com.lorsara.android.ui.onboard;

import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.ConsignmentBag;

import rx.Observable;
import rx.functions.Func1;

class CreateConsignmentBagFragment$5 implements Func1
{

	CreateConsignmentBagFragment$5(CreateConsignmentBagFragment fragment)
	{
		this.fragment = fragment;
	}

	public Observable call(Object value)
	{
		return createBagFor((Address)value);
	}

	public Observable<? extends ConsignmentBag> createBagFor(Address address)
	{
		// Runs only after the address has come through createAddress or was emitted directly with
		// a positive id, so the bag refers to that id.
		ConsignmentBag bag = ConsignmentBag.newInstance(address.getId(), fragment.source);
		return fragment.consignmentBagService.createConsignmentBag(bag);
	}

	final CreateConsignmentBagFragment fragment;
}
