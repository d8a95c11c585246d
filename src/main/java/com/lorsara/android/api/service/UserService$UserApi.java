/*
 * Retrofit interface behind UserService, with one GET for a user and four cursor-paged GETs for
 * lists tied to that user. UserService encodes its Cursor as a JSON string before calling, and
 * passes null when it has no cursor.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.ItemsResponse;
import com.lorsara.android.api.response.UsersResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * limit is always sent; cursor is sent only when not null.
 */
interface UserService$UserApi
{

    /**
     * userId fills {id}, so user 7 requests /users/7.
     */
    @GET("/users/{id}")
    public abstract Observable<UsersResponse> fetchUser(@Path("id") int userId);

    /**
     * As a trace, user 7 with no cursor and limit 20 requests /users/7/items?limit=20.
     */
    @GET("/users/{id}/items")
    public abstract Observable<ItemsResponse> fetchListedItems(@Path("id") int userId,
                                                               @Query("cursor") String cursor,
                                                               @Query("limit") int limit);

    /**
     * Takes the same paging parameters as fetchListedItems and is also answered with
     * ItemsResponse.
     */
    @GET("/users/{id}/followed_items")
    public abstract Observable<ItemsResponse> fetchFollowedItems(@Path("id") int userId,
                                                                 @Query("cursor") String cursor,
                                                                 @Query("limit") int limit);

    /**
     * Answered with UsersResponse, which UserService hands to commonPaginatedResponseObservable
     * with the resourceMap.
     */
    @GET("/users/{id}/followers")
    public abstract Observable<UsersResponse> fetchFollowers(@Path("id") int userId,
                                                             @Query("cursor") String cursor,
                                                             @Query("limit") int limit);

    @GET("/users/{id}/followed_users")
    public abstract Observable<UsersResponse> fetchFollowedUsers(@Path("id") int userId,
                                                                 @Query("cursor") String cursor,
                                                                 @Query("limit") int limit);
}
