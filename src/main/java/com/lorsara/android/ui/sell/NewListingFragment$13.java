package com.lorsara.android.ui.sell;

import android.content.DialogInterface;

/**
 * Handles the photo-source list. Index 0 takes a photo, and any other index picks one, so the list
 * order must match.
 */
class NewListingFragment$13 implements DialogInterface.OnClickListener {
	final NewListingFragment fragment;

	NewListingFragment$13(NewListingFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog closes before the camera or picker is launched.
        dialogInterface.dismiss();
        if (which == 0) {
            fragment.takePhoto();
        } else {
            fragment.pickPhoto();
        }
    }
}
