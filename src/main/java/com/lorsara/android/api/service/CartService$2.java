/*
 * Forwards a failed request's Throwable to the service's publisher, and a PublishSubject that has
 * received onError delivers nothing further.
 */
package com.lorsara.android.api.service;

import rx.functions.Action1;

class CartService$2
    implements Action1<Throwable>
{


    CartService$2(CartService cartService)
    {
        this.cartService = cartService;
    }

    public void call(Throwable throwable)
    {
        cartService.publisher.onError(throwable);
    }

    final CartService cartService;
}
