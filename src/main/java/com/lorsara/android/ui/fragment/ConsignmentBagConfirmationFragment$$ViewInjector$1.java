/*
 * Click listener for the shop view that extends Butter Knife's debouncing listener, which drops a
 * repeat click that arrives too soon, and forwards each accepted click to onShopClick.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConsignmentBagConfirmationFragment$$ViewInjector$1 extends DebouncingOnClickListener {

	/**
	 * Strong reference that keeps the fragment reachable for as long as the view holds this
	 * listener.
	 */
	final ConsignmentBagConfirmationFragment fragment;

	ConsignmentBagConfirmationFragment$$ViewInjector$1(ConsignmentBagConfirmationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(android.view.View view) {
		fragment.onShopClick(view);
	}
}
