/*
 * Debouncing click listener for the continue button; each accepted click is forwarded to
 * onContinueClick, which checks all three guidelines.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConsignmentGuidelinesFragment$$ViewInjector$4 extends DebouncingOnClickListener {

	final ConsignmentGuidelinesFragment fragment;

	ConsignmentGuidelinesFragment$$ViewInjector$4(ConsignmentGuidelinesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(android.view.View view) {
		fragment.onContinueClick(view);
	}
}
