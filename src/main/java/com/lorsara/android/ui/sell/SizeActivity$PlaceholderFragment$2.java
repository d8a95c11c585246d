/*
 * Error callback for the item properties fetch: it shows the error's message in a short toast and
 * then leaves the size screen as if back were pressed.
 */
package com.lorsara.android.ui.sell;

import android.widget.Toast;

import rx.functions.Action1;

class SizeActivity$PlaceholderFragment$2 implements Action1 {

	final SizeActivity$PlaceholderFragment fragment;

	SizeActivity$PlaceholderFragment$2(SizeActivity$PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Object value) {
		showError((Throwable)value);
	}

	public void showError(Throwable throwable) {
		Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
		fragment.getActivity().onBackPressed();
	}
}
