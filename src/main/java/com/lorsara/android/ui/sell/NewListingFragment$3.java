package com.lorsara.android.ui.sell;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item$ShippingPayer;

/**
 * Shows each shipping option's tip only once. Shown tips are kept as bits in shared preferences,
 * which survive restarts.
 */
class NewListingFragment$3 implements RadioGroup.OnCheckedChangeListener {
	final NewListingFragment fragment;

	NewListingFragment$3(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		SharedPreferences preferences = this.fragment.getActivity().getSharedPreferences("Lorsara", 0);
		SharedPreferences.Editor edit = preferences.edit();
		// bit flags of the shipping tutorials already shown
		int shownFlags = preferences.getInt("displayed_shipping_tutorial", 0);

		if (checkedId == R.id.shippingTypeBuyer) {
			if ((Item$ShippingPayer.BUYER.ordinal() & shownFlags) == 0) {
                this.fragment.showError(this.fragment.getString(2131558716));
				shownFlags |= 0x1;
			}
		} else if (checkedId == R.id.shippingTypeSplit) {
			// The bits are 0x1 for buyer, 0x2 for split and 0x4 for seller. A tip shows only while
			// its bit is clear.
			if ((shownFlags & 0x2) == 0) {
                this.fragment.showError(this.fragment.getString(2131558715));
				shownFlags |= 0x2;
			}
		} else if (checkedId == R.id.shippingTypeSeller) {
			if ((shownFlags & 0x4) == 0) {
                this.fragment.showError(this.fragment.getString(2131558713));
				shownFlags |= 0x4;
			}
		}
		// The flags are written back on every change, even when no bit was added.
		edit.putInt("displayed_shipping_tutorial", shownFlags);
		edit.commit();
        // The profit preview is recalculated whenever the shipping choice changes.
        this.fragment.updateProfitPreview();
	}
}
