package com.lorsara.android.ui.fragment;

import android.view.View;

import rx.functions.Action1;

class ItemFragment$1 implements Action1<ItemFragment$ResponseHolder> {
    final ItemFragment fragment;

    ItemFragment$1(ItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(ItemFragment$ResponseHolder responseHolder) {
        applyResponse(responseHolder);
    }

    /**
     * Runs only after all five loads succeed. bindItem first applies the owner and flipped
     * rules. For items that are not flipped, this then shows cart only if the item is already in
     * the cart, and shows buy only if it is not and the viewer is not the owner.
     */
    public void applyResponse(ItemFragment$ResponseHolder responseHolder) {
        fragment.application.hideProgress();
        fragment.setMenuMode(responseHolder.cartService.size());
        fragment.item = responseHolder.item;
        fragment.follow = responseHolder.follow;
        fragment.currentUser = responseHolder.user;
        fragment.itemProperties = responseHolder.itemProperties;
        fragment.bindItem();
        if (!fragment.item.isFlipped()) {
            boolean shouldShowCartBtn = responseHolder.cartService.contains(fragment.item.getId());
            fragment.cartButton.setVisibility(shouldShowCartBtn ? View.VISIBLE : View.INVISIBLE);
            fragment.buyButton.setVisibility((shouldShowCartBtn || fragment.isOwner()) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
