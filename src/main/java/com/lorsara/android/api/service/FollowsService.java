package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Follow;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads, creates and removes the user's follow of an item.
 */
public class FollowsService extends BaseService {

    private FollowsService$FollowsApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this FollowsService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public FollowsService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(FollowsService$FollowsApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the user's follow of the item from items/{id}/follow.
     *
     * @return an observable that emits the follow, or null when there is none
     */
    public Observable<Follow> fetchItemFollow(int itemId) {
        return commonResourceObservable(api.fetchItemFollow(itemId), resourceMap);
    }

    /**
     * Follows the item.
     *
     * @return an observable that emits the new follow
     */
    public Observable<Follow> follow(Item item) {
        return commonResourceObservable(api.follow(item.getId()), resourceMap);
    }

    /**
     * Unfollows the item.
     *
     * @return an observable that emits the removed follow
     */
    public Observable<Follow> unfollow(Item item) {
        return commonResourceObservable(api.unfollow(item.getId()), resourceMap);
    }

}
