/*
 * Handles YES in the cancel dialog. If a form fragment was found, it deletes the form's image
 * files, then dismisses the dialog and finishes the activity.
 */
package com.lorsara.android.ui.sell;

import android.content.DialogInterface;

class NewListingActivity$1 implements DialogInterface.OnClickListener {

	final NewListingActivity activity;
	final NewListingFragment fragment;

	NewListingActivity$1(NewListingActivity activity, NewListingFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The fragment lookup may have found nothing, so deletion is skipped then.
		if(fragment != null){
			fragment.deleteImageFiles();
		}
		dialog.dismiss();
		activity.finish();
	}
}
