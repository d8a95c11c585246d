/*
 * Combiner passed to Observable.zip in onActivityCreated. It packs the five results, in the order
 * Item, Follow, User, ItemProperties, CartService, into one ItemFragment$ResponseHolder for
 * ItemFragment$1. Its parameter order must match the order in which the sources are given to zip.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.Follow;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.CartService;

import rx.functions.Func5;

class ItemFragment$23
implements Func5<Item, Follow, User, ItemProperties, CartService, ItemFragment$ResponseHolder> {
    final ItemFragment fragment;

    ItemFragment$23(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public ItemFragment$ResponseHolder call(Item item, Follow follow, User user, ItemProperties itemProperties, CartService cartService) {
        return new ItemFragment$ResponseHolder(fragment, item, follow, user, itemProperties, cartService);
    }
}
