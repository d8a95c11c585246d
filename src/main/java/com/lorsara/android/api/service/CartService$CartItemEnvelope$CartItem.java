/*
 * Holds the one item ID posted when adding to the cart.
 */
package com.lorsara.android.api.service;

class CartService$CartItemEnvelope$CartItem
{

    public int itemId;

    public CartService$CartItemEnvelope$CartItem(int itemId)
    {
        this.itemId = itemId;
    }
}
