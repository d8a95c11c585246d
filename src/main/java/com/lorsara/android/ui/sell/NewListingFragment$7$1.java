package com.lorsara.android.ui.sell;

import android.content.DialogInterface;

import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.PaneNavigator$Section;

/**
 * Confirms leaving the form. Inside a PaneActivity it switches to the shop section; any other
 * activity finishes.
 */
class NewListingFragment$7$1 implements DialogInterface.OnClickListener {
	final NewListingFragment$7 dialog;

	NewListingFragment$7$1(NewListingFragment$7 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		BaseActivity activity = (BaseActivity) this.dialog.fragment.getActivity();
		// getActivity() is null once the fragment is detached, and then nothing happens.
		if (activity != null) {
			if ((activity instanceof PaneActivity)) {
				activity.showSection(PaneNavigator$Section.SHOP);
			} else {
				activity.finish();
			}
		}

	}
}
