/*
 * Holds cart items, one or a list, with integer-keyed side maps of images and users;
 * processIntoResourceMap copies each non-null part into the resource map, items before images and
 * users.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Image;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.User;

import java.util.List;
import java.util.Map;

public class CartItemsResponse extends BaseResponse<Item> {

    private Item cartItem;
    private List<Item> cartItems;
    /**
     * Only the values of this map and of users are passed on, so the integer keys are dropped.
     */
    private Map<Integer, Image> images;
    private Map<Integer, User> users;

    public CartItemsResponse() {
        super();
    }

    @Override
    public Item getResource() {
        return this.cartItem;
    }

    @Override
    public List<Item> getResources() {
        return this.cartItems;
    }

    /**
     * Each field is null-checked on its own, so any subset may be present; an empty map passes an
     * empty collection.
     */
    public void processIntoResourceMap(ResourceMap resourceMap) {
        if (cartItem != null) {
            resourceMap.addItem(cartItem);
        }
        if (cartItems != null) {
            resourceMap.addItems(cartItems);
        }
        if (images != null) {
            resourceMap.addImages(images.values());
        }
        if (users != null) {
            resourceMap.addUsers(users.values());
        }
    }
}
