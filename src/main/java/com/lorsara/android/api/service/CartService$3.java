/*
 * Map step for cart responses: it records the response's items in the ResourceMap, replaces
 * cartItemIds, notifies publisher, and returns the service so the mapped observable emits it.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.CartItemsResponse;

import rx.functions.Func1;

class CartService$3
    implements Func1<CartItemsResponse, CartService>
{


    CartService$3(CartService cartService)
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
