package com.lorsara.android.ui.sell;

import android.app.AlertDialog;

import com.lorsara.android.adapter.ItemImageAdapter$ImageData;

/**
 * Builds the upload-error dialog. The fragment must be attached, since getActivity() supplies the
 * dialog context.
 */
class NewListingFragment$12 implements Runnable {
	final NewListingFragment fragment;
	final String message;
	final ItemImageAdapter$ImageData imageData;

	NewListingFragment$12(NewListingFragment fragment, String message, ItemImageAdapter$ImageData imageData) {
		this.fragment = fragment;
		this.message = message;
		this.imageData = imageData;

	}

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(2131558541);
        // A space and the error text are appended only when a message exists.
        builder.setMessage((fragment.getString(2131558752)) + (this.message != null ? " " + this.message : ""));
        builder.setNegativeButton(2131558449, new NewListingFragment$12$1(this));
        builder.setPositiveButton(2131558676, new NewListingFragment$12$2(this));
        builder.create().show();
    }

}
