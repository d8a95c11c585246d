/*
 * Carries one mention's service, user identifier, display name and key.
 */
package com.lorsara.android.api.service;

class CommentsService$CommentEnvelope$PartialMention {

    CommentsService$CommentEnvelope$PartialMention(CommentsService$CommentEnvelope envelope) {
        this.envelope = envelope;
    }

    /**
     * transient keeps this back-reference out of the JSON body.
     */
    final transient CommentsService$CommentEnvelope envelope;

    String service;
    Object userIdentifier;
    String display;
    String stringKey;
}
