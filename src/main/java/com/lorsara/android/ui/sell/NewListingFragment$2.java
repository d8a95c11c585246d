package com.lorsara.android.ui.sell;

import android.util.Log;
import android.widget.Toast;

import rx.functions.Action1;

/**
 * Error handler for loading the form data. It logs the throwable and shows its message as a short
 * toast.
 */
class NewListingFragment$2 implements Action1<Throwable> {
	final NewListingFragment fragment;

	NewListingFragment$2(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Throwable throwable) {
		onError(throwable);
	}

	public void onError(Throwable throwable) {
		Log.e(NewListingFragment.TAG, "Something went wrong...", throwable);
		// 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this.fragment.getActivity(), throwable.getMessage(), 0).show();

	}
}
