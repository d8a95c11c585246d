package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.Comment;
import com.lorsara.android.api.resource.Comment.Mention;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.Cursor;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * A service that creates and fetches the comments of items, and fetches the users that may be
 * mentioned in them.
 */
public class CommentsService extends BaseService {

    /**
     * Kept beyond construction because getStringCursor needs its getGson.
     */
    private ApiClient apiClient;
    private CommentsService$CommentsApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this comments service with the provided api client and resource map, and
     * creates the service's API.
     *
     * @param apiClient the api client to make calls with
     * @param resourceMap reference to map for storing resources
     */
    @Inject
    public CommentsService(ApiClient apiClient, ResourceMap resourceMap) {
        this.apiClient = apiClient;
        this.api = apiClient.getRestAdapter().create(CommentsService$CommentsApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Forwards item and content information on to the API via a POST request. The API adds this
     * comment information to the remote data store, and this method returns the newly created
     * comment as an RxJava observable.
     *
     * @return newly created comment as an RxJava observable.
     */
    public Observable<Comment> createComment(int itemId, String content, Map<String, Comment.Mention> mentions) {
        // mentions may be null, in which case the envelope sends no mention list. Each map key
        // becomes the mention's stringKey.
        return commonResourceObservable(api.createComment(itemId,
                new CommentsService$CommentEnvelope(this, itemId, content, mentions)), resourceMap);
    }

    /**
     * Fetches a list of comments for a specific item using the API.
     *
     * @return list of comments as an RxJava observable
     */
    public Observable<PaginatedResponse<Comment>> fetchComments(int itemId, int limit) {
        // A null cursor asks for the first page.
        return fetchComments(itemId, null, limit);
    }

    /**
     * Fetches a list of comments using the API, starting with the comment to which the cursor
     * points.
     *
     * @return list of comments as an RxJava observable
     */
    public Observable<PaginatedResponse<Comment>> fetchComments(int itemId, Cursor cursor,
                                                                int limit) {
        return commonPaginatedResponseObservable(api.fetchComments(
                itemId, getStringCursor(cursor), limit), resourceMap);
    }

    /**
     * Looks up mentionable users by item.
     */
    public Observable<List<Comment.Mention>> fetchMentions(int itemId) {
        return commonNonpaginatedResponseObservable(api.fetchMentions(itemId), resourceMap);
    }

    /**
     * Looks them up by free text, sent as the q parameter.
     */
    public Observable<List<Comment.Mention>> fetchMentions(String query) {
        return commonNonpaginatedResponseObservable(api.fetchMentions(query), resourceMap);
    }

    /**
     * Transforms a Cursor into a String by encoding it in JSON. Returns null if there is no
     * cursor.
     */
    private String getStringCursor(Cursor cursor) {
        // Retrofit leaves out a query parameter whose value is null, so a first-page request
        // carries no cursor.
        return cursor == null ? null : apiClient.getGson().toJson(cursor);
    }

}
