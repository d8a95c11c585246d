/*
 * Success callback for the cart fetch: it passes the emitted cart's size to setMenuMode, which
 * rebuilds the options menu only when the value changes.
 */
package com.lorsara.android.ui.common;

import com.lorsara.android.api.service.CartService;

import rx.functions.Action1;

class BaseFragment$1 implements Action1
{
	final BaseFragment fragment;

	BaseFragment$1(BaseFragment fragment) {
		this.fragment = fragment;
	}

	public void call(Object cart) {
		onCartLoaded((CartService) cart);
	}

	public void onCartLoaded(final CartService cart) {
		fragment.setMenuMode(cart.size());
	}
}
