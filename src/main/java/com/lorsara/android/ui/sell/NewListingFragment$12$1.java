package com.lorsara.android.ui.sell;

import android.content.DialogInterface;

/**
 * Cancel button of the upload-error dialog. It only closes the dialog and does not retry.
 */
class NewListingFragment$12$1 implements DialogInterface.OnClickListener {
	final NewListingFragment$12 dialog;

	NewListingFragment$12$1(NewListingFragment$12 dialog) {
		this.dialog = dialog;
	}

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
