package com.lorsara.android.ui.sell;

import android.widget.Toast;

import com.lorsara.android.Application;

import rx.functions.Action1;

/**
 * Error callback of the item-properties fetch: shows the message, then leaves the screen without a
 * result, so the caller keeps its values.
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
		Application.getLoadingIndicator().hide();
		Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
		// Not back: in this activity back runs saveResult, which would return the fields as a
		// result, and they were never filled.
		fragment.getActivity().finish();
	}
}
