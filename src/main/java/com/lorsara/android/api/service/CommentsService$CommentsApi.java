package com.lorsara.android.api.service;

import com.lorsara.android.api.response.CommentsResponse;
import com.lorsara.android.api.response.MentionsResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Defines an interface for sending messages to the remote data store, mapping from Java method
 * calls to HTTP requests and JSON responses.
 */
interface CommentsService$CommentsApi {

    /**
     * limit is always sent; cursor is sent only when not null.
     */
    @GET("/items/{id}/comments")
    Observable<CommentsResponse> fetchComments(@Path("id") int itemId,
                                               @Query("cursor") String cursor,
                                               @Query("limit") int limit);

    /**
     * Two overloads share this path. One filters by item_id, the other by the free-text q.
     */
    @GET("/at_mentions")
    Observable<MentionsResponse> fetchMentions(@Query("item_id") int itemId);

    @GET("/at_mentions")
    Observable<MentionsResponse> fetchMentions(@Query("q") String query);

    /**
     * Same path as fetchComments: POST creates a comment, GET lists them.
     */
    @POST("/items/{id}/comments")
    Observable<CommentsResponse> createComment(@Path("id") int itemId,
                                               @Body CommentsService$CommentEnvelope comment);
}
