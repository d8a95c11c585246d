/*
 * Holds featured closets, one or a list, alongside integer-keyed maps of items, users and images.
 * processIntoResourceMap copies only the values of those three maps into the resource map; the
 * closets themselves are read through the getters and are not added there.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.api.resource.Image;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.User;

import java.util.HashMap;
import java.util.List;

public class ClosetsResponse extends BaseResponse<Closet> {

    private Closet featuredCloset;
    private List<Closet> featuredClosets;
    private HashMap<Integer, Image> images;
    private HashMap<Integer, Item> items;
    private HashMap<Integer, User> users;

    public ClosetsResponse() {
        super();
    }

    @Override
    public Closet getResource() {
        return this.featuredCloset;
    }

    @Override
    public List<Closet> getResources() {
        return this.featuredClosets;
    }

    /**
     * Items go in first, then users, then images; each map is skipped when null.
     */
    public void processIntoResourceMap(ResourceMap map) {
        if (items != null) {
            map.addItems(items.values());
        }
        if (users != null) {
            map.addUsers(users.values());
        }
        if (images != null) {
            map.addImages(images.values());
        }
    }
}
