package com.lorsara.android.api.service;

import com.lorsara.android.api.response.FollowsResponse;

import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

interface FollowsService$FollowsApi
{

    /**
     * follow is null when the user does not follow the item.
     */
    @GET("/items/{id}/follow")
    public abstract Observable<FollowsResponse> fetchItemFollow(@Path("id") int itemId);

    /**
     * Sends no body.
     */
    @POST("/items/{id}/follow")
    public abstract Observable<FollowsResponse> follow(@Path("id") int itemId);

    /**
     * The answer's follow has deleted set.
     */
    @DELETE("/items/{id}/follow")
    public abstract Observable<FollowsResponse> unfollow(@Path("id") int itemId);
}
