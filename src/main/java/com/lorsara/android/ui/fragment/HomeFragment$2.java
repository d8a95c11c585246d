/*
 * Error handler for the home-screen request that logs the throwable, hides the progress indicator
 * and leaves the screen through the activity's back action.
 */
package com.lorsara.android.ui.fragment;

import android.util.Log;

import rx.functions.Action1;

class HomeFragment$2 implements Action1<Throwable> {

	final HomeFragment fragment;

	HomeFragment$2(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Throwable throwable) {
		Log.e("HomeFragment", throwable.getMessage(), throwable);
		fragment.application.hideProgress();
		fragment.getActivity().onBackPressed();
	}
}
