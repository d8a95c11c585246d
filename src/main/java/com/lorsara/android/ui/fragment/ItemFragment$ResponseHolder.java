/*
 * Plain carrier that lets one item-screen load pass its item, follow, user, item properties and
 * cart service on as a single value.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.Follow;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.CartService;

/**
 * Holds the five results of the combined item-screen load until ItemFragment$1 binds them.
 */
class ItemFragment$ResponseHolder {

    final ItemFragment fragment;
    /**
     * The result fields are public and not final, so the code that receives the holder can read or
     * replace each of them directly.
     */
    public Item item;
    public Follow follow;
    public User user;
    public ItemProperties itemProperties;
    public CartService cartService;

    ItemFragment$ResponseHolder(ItemFragment fragment, Item item, Follow follow, User user,
            ItemProperties itemProperties, CartService cartService) {
        this.fragment = fragment;
        this.item = item;
        this.follow = follow;
        this.user = user;
        this.itemProperties = itemProperties;
        this.cartService = cartService;
    }
}
