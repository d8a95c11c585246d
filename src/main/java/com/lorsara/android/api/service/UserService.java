package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.response.Cursor;

import rx.Observable;

/**
 * Reads a user and pages through a closet: the user's listings, followed items, followers and
 * followed users.
 */
public class UserService extends BaseService {

    /**
     * Kept beyond construction because getStringCursor needs its getGson.
     */
    private ApiClient apiClient;
    private UserService$UserApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this UserService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    public UserService(ApiClient client, ResourceMap resourceMap) {
        this.apiClient = client;
        this.api = client.getRestAdapter().create(UserService$UserApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches the user from users/{id}.
     *
     * @return an observable that emits the user
     */
    public Observable<User> fetchUser(int userId) {
        return commonResourceObservable(api.fetchUser(userId), resourceMap);
    }

    /**
     * Fetches a page of the user's listings, starting after the cursor.
     */
    public Observable<PaginatedResponse<Item>> fetchListedItems(int userId, Cursor after, int limit) {
        return commonPaginatedResponseObservable(api.fetchListedItems(userId, getStringCursor(after), limit), resourceMap);
    }

    /**
     * Fetches a page of the items the user follows, starting after the cursor.
     */
    public Observable<PaginatedResponse<Item>> fetchFollowedItems(int userId, Cursor after, int limit) {
        return commonPaginatedResponseObservable(api.fetchFollowedItems(userId, getStringCursor(after), limit), resourceMap);
    }

    /**
     * Fetches a page of the user's followers, starting after the cursor.
     */
    public Observable<PaginatedResponse<User>> fetchFollowers(int userId, Cursor after, int limit) {
        return commonPaginatedResponseObservable(api.fetchFollowers(userId, getStringCursor(after), limit), resourceMap);
    }

    /**
     * Fetches a page of the users the user follows, starting after the cursor.
     */
    public Observable<PaginatedResponse<User>> fetchFollowedUsers(int userId, Cursor after, int limit) {
        return commonPaginatedResponseObservable(api.fetchFollowedUsers(userId, getStringCursor(after), limit), resourceMap);
    }

    /**
     * Transforms a Cursor into a String by encoding it in JSON. Returns null if there is no
     * cursor.
     */
    private String getStringCursor(Cursor cursor) {
        return cursor == null ? null : apiClient.getGson().toJson(cursor);
    }

}
