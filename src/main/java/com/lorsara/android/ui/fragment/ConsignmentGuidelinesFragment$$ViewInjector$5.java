/*
 * Debouncing click listener for the FAQ view; each accepted click is forwarded to onFaqClick,
 * which opens the full-service page.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConsignmentGuidelinesFragment$$ViewInjector$5 extends DebouncingOnClickListener {

	final ConsignmentGuidelinesFragment fragment;

	ConsignmentGuidelinesFragment$$ViewInjector$5(ConsignmentGuidelinesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(android.view.View view) {
		fragment.onFaqClick(view);
	}
}
