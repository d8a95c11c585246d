/*
 * Debouncing click listener for the third guideline row; each accepted click is forwarded to
 * onGuideline3Click, which marks that guideline done.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConsignmentGuidelinesFragment$$ViewInjector$3 extends DebouncingOnClickListener {

	final ConsignmentGuidelinesFragment fragment;

	ConsignmentGuidelinesFragment$$ViewInjector$3(ConsignmentGuidelinesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(android.view.View view) {
		fragment.onGuideline3Click(view);
	}
}
