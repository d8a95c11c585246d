/*
 * ButterKnife binder for CreateConsignmentBagFragment. inject assigns the address form view and
 * routes another view's clicks to onSendClick, and reset clears the form reference.
 */
package com.lorsara.android.ui.onboard;

import butterknife.ButterKnife;

import com.lorsara.android.ui.view.AddressForm;

public class CreateConsignmentBagFragment$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, CreateConsignmentBagFragment createconsignmentbagfragment, Object obj)
	{
		// findRequiredView fails if the view is missing, and the text argument names the target in
		// that error.
		createconsignmentbagfragment.addressForm = (AddressForm)finder.findRequiredView(obj, 0x7f0a0099, "field 'addressForm'");
		finder.findRequiredView(obj, 0x7f0a00ce, "method 'onSendClick'").setOnClickListener(new CreateConsignmentBagFragment$$ViewInjector$1(createconsignmentbagfragment));
	}

	public static void reset(CreateConsignmentBagFragment createconsignmentbagfragment)
	{
		createconsignmentbagfragment.addressForm = null;
	}

}
