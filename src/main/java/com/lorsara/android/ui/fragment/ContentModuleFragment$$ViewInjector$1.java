/*
 * Debouncing click listener for the content module image; each accepted click is forwarded to
 * onImageViewClick, which opens the module's deeplink.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContentModuleFragment$$ViewInjector$1 extends DebouncingOnClickListener {

	final com.lorsara.android.ui.fragment.ContentModuleFragment fragment;

	ContentModuleFragment$$ViewInjector$1(com.lorsara.android.ui.fragment.ContentModuleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(android.view.View view) {
		fragment.onImageViewClick(view);
	}
}
