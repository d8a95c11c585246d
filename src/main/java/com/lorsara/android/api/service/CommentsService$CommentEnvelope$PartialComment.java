/*
 * Holds the item ID, text and mention list sent for a new comment.
 */
package com.lorsara.android.api.service;

import java.util.List;

/**
 * Models the comment sent inside a CommentEnvelope.
 */
class CommentsService$CommentEnvelope$PartialComment {

    CommentsService$CommentEnvelope$PartialComment(CommentsService$CommentEnvelope envelope) {
        this.envelope = envelope;
    }

    /**
     * Being transient, this back-reference to the envelope is skipped by Gson when the body is
     * serialized.
     */
    final transient CommentsService$CommentEnvelope envelope;

    int itemId;
    String content;
    List<CommentsService$CommentEnvelope$PartialMention> atMentions;
}
