package com.lorsara.android.ui.sell;

import android.widget.Toast;

import rx.functions.Action1;

/**
 * Error callback of the item-properties fetch: shows the message, then leaves the screen.
 */
class SellFormDescriptionActivity$PlaceholderFragment$2 implements Action1 {

	final SellFormDescriptionActivity$PlaceholderFragment fragment;

	SellFormDescriptionActivity$PlaceholderFragment$2(SellFormDescriptionActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object throwable) {
		showError((Throwable) throwable);
	}

	public void showError(Throwable throwable) {
		Toast toast = Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT);
		toast.show();
		// In this activity back runs clearSearch, so leaving still returns a result with the
		// current fields.
		fragment.getActivity().onBackPressed();
	}
}
