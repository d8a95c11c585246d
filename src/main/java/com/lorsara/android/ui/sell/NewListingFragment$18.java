package com.lorsara.android.ui.sell;

import android.view.View;

/**
 * Shows a fixed help message when tapped.
 */
class NewListingFragment$18 implements View.OnClickListener {
	final NewListingFragment fragment;

	NewListingFragment$18(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.showError(this.fragment.getString(2131558659));
	}
}
