/*
 * Mirrors search-field focus into the fragment's searchFocused flag and clears and collapses the
 * search as soon as focus is lost.
 */
package com.lorsara.android.ui.common;

import android.view.View;

class BaseFragment$3 implements View.OnFocusChangeListener
{
	final BaseFragment fragment;

	BaseFragment$3(BaseFragment fragment) {
		this.fragment = fragment;
	}

	public void onFocusChange(final View view, final boolean focused) {
		fragment.searchFocused = focused;
		if (!fragment.searchFocused)
			fragment.clearSearch();
	}
}
