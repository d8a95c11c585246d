/*
 * Debouncing click listener for the first guideline row; each accepted click is forwarded to
 * onGuideline1Click, which marks that guideline done.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConsignmentGuidelinesFragment$$ViewInjector$1 extends DebouncingOnClickListener {

	final ConsignmentGuidelinesFragment fragment;

	ConsignmentGuidelinesFragment$$ViewInjector$1(ConsignmentGuidelinesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(android.view.View view) {
		fragment.onGuideline1Click(view);
	}
}
