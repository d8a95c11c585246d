/*
 * Binds the two click targets in the confirmation layout. inject finds each required view inside
 * source and gives it a debouncing listener that calls onShopClick or onFaqClick on the target
 * fragment.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ConsignmentBagConfirmationFragment$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment target, Object source) {
		View view;
		// findRequiredView throws if the id is not present under source; the description string
		// names the handler in that error.
		view = finder.findRequiredView(source, 2131361957, "method 'onShopClick'");
		view.setOnClickListener(
  			new ConsignmentBagConfirmationFragment$$ViewInjector$1(target)
		);

		// The same local variable is reused because no view reference has to be kept after its
		// listener is set.
		view = finder.findRequiredView(source, 2131361958, "method 'onFaqClick'");
		view.setOnClickListener(
  			new ConsignmentBagConfirmationFragment$$ViewInjector$2(target)
		);

	}

	/**
	 * Left empty because inject stores no view fields on the fragment, so there is nothing to
	 * clear.
	 */
	public static void reset(com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment target) {

	}
}
