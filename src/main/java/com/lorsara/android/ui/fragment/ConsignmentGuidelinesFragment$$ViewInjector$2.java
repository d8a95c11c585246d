/*
 * Debouncing click listener for the second guideline row; each accepted click is forwarded to
 * onGuideline2Click, which acts only on its first call.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConsignmentGuidelinesFragment$$ViewInjector$2 extends DebouncingOnClickListener {

	final ConsignmentGuidelinesFragment fragment;

	ConsignmentGuidelinesFragment$$ViewInjector$2(ConsignmentGuidelinesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(android.view.View view) {
		fragment.onGuideline2Click(view);
	}
}
