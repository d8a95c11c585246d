/*
 * Holds items, one or a list, together with integer-keyed maps of brands, images and users, and
 * copies every non-null part into a resource map. Only the map values are passed along; their keys
 * are dropped.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Brand;
import com.lorsara.android.api.resource.Image;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.User;

import java.util.List;
import java.util.Map;

public class ItemsResponse extends BaseResponse<Item> {

    private Map<Integer, Brand> brands;
    private Map<Integer, Image> images;
    private Item item;
    private List<Item> items;
    private Map<Integer, User> users;

    public ItemsResponse() {
        super();
    }

    @Override
    public Item getResource() {
        return this.item;
    }

    @Override
    public List<Item> getResources() {
        return this.items;
    }

    /**
     * Order is item, item list, images, users, brands; each field is checked on its own, so any
     * mix may be present and a null field is simply skipped.
     */
    public void processIntoResourceMap(ResourceMap resourceMap) {
        if (item != null) {
            resourceMap.addItem(item);
        }
        if (items != null) {
            resourceMap.addItems(items);
        }
        if (images != null) {
            resourceMap.addImages(images.values());
        }
        if (users != null) {
            resourceMap.addUsers(users.values());
        }
        if (brands != null) {
            resourceMap.addBrands(brands.values());
        }
    }
}
