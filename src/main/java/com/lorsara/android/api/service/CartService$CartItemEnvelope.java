/*
 * Nests the item ID one level down, under cartItem.
 */
package com.lorsara.android.api.service;

/**
 * Request body wrapping the cart item to add.
 */
class CartService$CartItemEnvelope
{

    /**
     * Private, so create is the only way to build one and cartItem is always set.
     */
    private CartService$CartItemEnvelope()
    {
    }

    /**
     * For example, create(7) gives an envelope whose cartItem.itemId is 7.
     */
    public static CartService$CartItemEnvelope create(int itemId)
    {
        CartService$CartItemEnvelope envelope = new CartService$CartItemEnvelope();
        envelope.cartItem = new CartService$CartItemEnvelope$CartItem(itemId);
        return envelope;
    }

        public CartService$CartItemEnvelope$CartItem cartItem;
}
