/*
 * Retrofit interface for the cart endpoints; each of its three calls returns an Observable of
 * CartItemsResponse.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.Constants;
import com.lorsara.android.api.response.CartItemsResponse;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

interface CartService$CartApi
{

    @POST("/cart_items")
    public abstract Observable<CartItemsResponse> addCartItem(@Body CartService$CartItemEnvelope envelope);

    /**
     * itemId fills the {itemId} segment of the request path.
     */
    @DELETE("/cart_items/{itemId}")
    public abstract Observable<CartItemsResponse> deleteCartItem(@Path("itemId") int itemId);

    /**
     * Only this call sends the header held in Constants.MAX_AGE_FIVE_MINS.
     */
    @GET("/cart_items")
    @Headers(Constants.MAX_AGE_FIVE_MINS)
    public abstract Observable<CartItemsResponse> fetchCartItems();
}
