/*
 * Success action for addToCart: hides progress and posts Event.ItemAddedToCart with the fragment's
 * item on the application bus. It then updates the menu mode from the returned cart's size, the
 * same value ItemFragment$1 sets after the first load.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.Application;
import com.lorsara.android.Event;
import com.lorsara.android.api.service.CartService;

import rx.functions.Action1;

class ItemFragment$20
implements Action1<CartService> {
    final ItemFragment fragment;

    ItemFragment$20(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(CartService cartService) {
        this.onCartAdded(cartService);
    }

    public void onCartAdded(CartService cartService) {
        fragment.application.hideProgress();
        Application.getBus().post(new Event.ItemAddedToCart(fragment.item));
        fragment.setMenuMode(cartService.size());
    }
}
