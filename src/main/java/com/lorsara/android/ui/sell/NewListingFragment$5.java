package com.lorsara.android.ui.sell;

import android.view.View;

/**
 * Clears the current search when tapped.
 */
class NewListingFragment$5 implements View.OnClickListener {
	final NewListingFragment fragment;

	NewListingFragment$5(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.clearSearch();
	}
}
