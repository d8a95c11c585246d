/*
 * Handles NO in the cancel dialog: it only dismisses the dialog, so the activity and the form stay
 * as they were.
 */
package com.lorsara.android.ui.sell;

import android.content.DialogInterface;

class NewListingActivity$2 implements DialogInterface.OnClickListener {

	final NewListingActivity activity;

	NewListingActivity$2(NewListingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
