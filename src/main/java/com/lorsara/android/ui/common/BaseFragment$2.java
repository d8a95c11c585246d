/*
 * Error callback for the cart fetch that logs the failure with its stack trace under the
 * BaseFragment tag, leaving the menu mode unchanged.
 */
package com.lorsara.android.ui.common;

import android.util.Log;

import rx.functions.Action1;

class BaseFragment$2 implements Action1
{
	final BaseFragment fragment;

	BaseFragment$2(BaseFragment fragment) {
		this.fragment = fragment;
	}

	public void call(Object error) {
		logLoadError((Throwable) error);
	}

	public void logLoadError(final Throwable throwable) {
		Log.e("BaseFragment", throwable.getMessage(), throwable);
	}
}
