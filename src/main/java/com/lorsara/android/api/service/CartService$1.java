/*
 * Handles a cart items response by storing its resources in the service's ResourceMap, replacing
 * cartItemIds and pushing the service to publisher subscribers.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.CartItemsResponse;

import rx.functions.Action1;

class CartService$1
    implements Action1<CartItemsResponse>
{


    CartService$1(CartService cartService)
    {
        this.cartService = cartService;
    }

    public void call(CartItemsResponse response)
    {
        // The map is filled first so a subscriber that calls getItems on notification finds the
        // items.
        response.processIntoResourceMap(cartService.resourceMap);
        cartService.cartItemIds = cartService.getResourceIds(response);
        cartService.publisher.onNext(cartService);
    }

    final CartService cartService;
}
