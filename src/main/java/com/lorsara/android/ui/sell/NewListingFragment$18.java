/*
 * Click listener that passes the pricing help string to the owning fragment's showError whenever
 * its view is clicked.
 */
package com.lorsara.android.ui.sell;

import android.view.View;

import com.lorsara.android.R;

class NewListingFragment$18 implements View.OnClickListener {
	final NewListingFragment fragment;

	NewListingFragment$18(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.showError(this.fragment.getString(R.string.pricing_help));
	}
}
