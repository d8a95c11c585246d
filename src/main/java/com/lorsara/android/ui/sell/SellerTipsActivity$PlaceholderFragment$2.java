/*
 * Error callback of the informational-text fetch. It shows the error message as a toast and then
 * leaves through the activity's back handling.
 */
package com.lorsara.android.ui.sell;

import android.widget.Toast;

import rx.functions.Action1;

class SellerTipsActivity$PlaceholderFragment$2 implements Action1 {

	final SellerTipsActivity$PlaceholderFragment fragment;

	SellerTipsActivity$PlaceholderFragment$2(SellerTipsActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object throwable) {
		showError((Throwable) throwable);
	}

	public void showError(Throwable throwable) {
		Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
		fragment.getActivity().onBackPressed();
	}
}
