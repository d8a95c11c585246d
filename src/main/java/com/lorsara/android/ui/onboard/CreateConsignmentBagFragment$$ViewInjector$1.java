/*
 * Click listener that forwards a click to the fragment's onSendClick. The ButterKnife base class
 * debounces clicks before it calls doClick.
 */
package com.lorsara.android.ui.onboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CreateConsignmentBagFragment$$ViewInjector$1 extends DebouncingOnClickListener
{

	public void doClick(View view)
	{
		target.onSendClick(view);
	}

	final CreateConsignmentBagFragment target;

	CreateConsignmentBagFragment$$ViewInjector$1(CreateConsignmentBagFragment createconsignmentbagfragment)
	{
		super();
		target = createconsignmentbagfragment;
	}
}
