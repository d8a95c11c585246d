package com.lorsara.android.ui.sell;

import android.content.DialogInterface;

/**
 * Retry button. It uploads the same ImageData again, then closes the dialog.
 */
class NewListingFragment$12$2 implements DialogInterface.OnClickListener {
	final NewListingFragment$12 dialog;

	NewListingFragment$12$2(NewListingFragment$12 dialog) {
		this.dialog = dialog;
	}

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.fragment.uploadImage(dialog.imageData);
        dialogInterface.dismiss();
    }

}
