package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.CartItemsResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Keeps the current cart as a list of item IDs. The items themselves live in the shared
 * ResourceMap and are looked up on demand.
 */
public class CartService extends BaseService {
    private CartService$CartApi api;

    /**
     * Shared by fetchCartItems, addItem and removeItem. Every successful response is pushed here,
     * so one subscriber can follow all cart changes.
     */
    PublishSubject<CartService> publisher = PublishSubject.create();
    /**
     * Null until the first fetch, add or remove succeeds, and size, contains and getItems need it
     * set. Each success replaces the whole list.
     */
    List<Integer> cartItemIds;
    ResourceMap resourceMap;

    /**
     * Initialize this CartService with the provided ApiClient and ResourceMap. Construct and store an
     * instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     * @param resourceMap a provided ResourceMap, to store and fetch server resources
     */
    @Inject
    public CartService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(CartService$CartApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetch a list of cart items from the server and store the list of their item IDs. Return an
     * observable of this CartService, which also updates the publisher's subscribers on success.
     *
     * @return an observable of this CartService, emitted after a successful API call
     */
    public Observable<CartService> fetchCartItems() {
        // The request runs when the caller subscribes, so a caller that zips this later still gets
        // the answer; CartService$3 also tells publisher. Errors reach only this caller and leave
        // publisher open.
        return commonObservable(api.fetchCartItems()).map(new CartService$3(this));
    }

    /**
     * Return the IDs of the cart items in the provided response.
     *
     * @param cartItemsResponse the fetched cart items response
     *
     * @return the IDs of the cart items in the provided response
     */
    final List<Integer> getResourceIds(CartItemsResponse cartItemsResponse) {
        // Keeps the response order and any repeated IDs. An empty response gives an empty list,
        // which empties the cart.
        List<Integer> ids = new ArrayList<>();
        for (Item item : cartItemsResponse.getResources()) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Inject the provided item ID into a CartItem resource and send that to the server, adding a
     * new item to the user's cart. Return an observable of this CartService, which also updates
     * the publisher's subscribers on success.
     *
     * @return an observable of this CartService, emitted after a successful API call
     */
    public Observable<CartService> addItem(int itemId) {
        // The POST body wraps the ID in a CartItem inside the envelope.
        CartService$CartItemEnvelope envelope = CartService$CartItemEnvelope.create(itemId);

        return commonObservable(api.addCartItem(envelope))
                .map(new CartService$3(this));
    }

    /**
     * Make an API call to generate a delete request for the cart item with the provided item ID.
     * Publish the successful API call to the subscribers of this CartService.
     *
     * @return an observable of this CartService, emitted after a successful API call
     */
    public Observable<CartService> removeItem(int itemId) {
        return commonObservable(api.deleteCartItem(itemId))
                .map(new CartService$4(this));
    }

    /**
     * Return how many items this CartService currently holds in its cart.
     *
     * @return how many items this CartService currently holds in its cart
     */
    public int size() {
        // Throws if no cart response has been handled yet.
        return cartItemIds.size();
    }

    /**
     * Return true if the cart item with the provided item ID is currently held by
     * this CartService's user's cart.
     *
     * @return true if the cart item with the provided item ID is currently held by
     *     this CartService's user's cart
     */
    public boolean contains(int itemId) {
        return cartItemIds.contains(itemId);
    }

    /**
     * Return a list of the items currently held by this CartService's user's cart.
     *
     * @return a list of the items currently held by this CartService's user's cart
     */
    public List<Item> getItems() {
        // Items come back in cart order, read from the map that the last response filled.
        return resourceMap.getItems(cartItemIds);
    }
}
