package com.lorsara.android.ui.sell;

import android.util.Log;
import android.view.View;

/**
 * Focus handler for the price fields. It fills in an asking price from the minimum price.
 */
class NewListingFragment$6 implements View.OnFocusChangeListener {
	final NewListingFragment fragment;

	NewListingFragment$6(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// This runs only when a minimum price exists and the asking field is still empty, so a
		// typed asking price is never overwritten.
		if ((this.fragment.minPriceField.getText().length() > 0) && (this.fragment.askingPriceField.getText().length() == 0)) {
			String moneyText = this.fragment.minPriceField.getText().delete(0, 1).toString();
			try {
				// The asking price is 1.2 times the minimum, truncated. For example, 45 gives 54,
				// and 47 gives 56 (from 56.4).
				int askingPrice = (int)(Integer.valueOf(moneyText).intValue() * 1.2D);
				this.fragment.askingPriceField.setText(String.valueOf(askingPrice));
			} catch (NumberFormatException e) {
				// On a parse failure the asking field stays empty.
				Log.e(NewListingFragment.TAG, "Failed to convert number", e);
			}
		}
		// The profit preview updates only when focus leaves the field.
		if (!hasFocus) {
			this.fragment.updateProfitPreview();
		}
	}
}
