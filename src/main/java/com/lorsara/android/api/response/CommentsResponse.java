/*
 * Holds one comment or a list of comments plus an integer-keyed map of users; only the users, not
 * the comments, are copied into a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Comment;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.User;

import java.util.List;
import java.util.Map;

public class CommentsResponse extends BaseResponse<Comment> {

    private Comment comment;
    private List<Comment> comments;
    private Map<Integer, User> users;

    public CommentsResponse() {
        super();
    }

    @Override
    public Comment getResource() {
        return this.comment;
    }

    @Override
    public List<Comment> getResources() {
        return this.comments;
    }

    /**
     * The map's keys are dropped and its values go in as one collection; a null map is skipped.
     */
    public void processIntoResourceMap(ResourceMap resourceMap) {
        if (users != null) {
            resourceMap.addUsers(users.values());
        }
    }
}
