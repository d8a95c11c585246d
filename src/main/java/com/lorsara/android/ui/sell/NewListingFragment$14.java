package com.lorsara.android.ui.sell;

import android.content.DialogInterface;

/**
 * Only closes the dialog; no other state changes.
 */
class NewListingFragment$14 implements DialogInterface.OnClickListener {
	final NewListingFragment fragment;

	NewListingFragment$14(NewListingFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
