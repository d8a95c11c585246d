/*
 * Map step that removeItem applies to the delete response: the returned items go into the
 * ResourceMap, their IDs replace cartItemIds, subscribers get the service, and the service is
 * emitted.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.CartItemsResponse;

import rx.functions.Func1;

class CartService$4
    implements Func1<CartItemsResponse, CartService>
{


    CartService$4(CartService cartService)
    {
        this.cartService = cartService;
    }

    public CartService call(CartItemsResponse response)
    {
        response.processIntoResourceMap(cartService.resourceMap);
        cartService.cartItemIds = cartService.getResourceIds(response);
        cartService.publisher.onNext(cartService);
        return cartService;
    }

    final CartService cartService;
}
