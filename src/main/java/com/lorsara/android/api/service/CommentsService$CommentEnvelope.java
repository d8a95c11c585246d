/*
 * Builds the request body for a new comment. The constructor copies the item ID and text into a
 * PartialComment and turns each mention map entry into a PartialMention that keeps the entry's
 * key.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.Comment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CommentsService$CommentEnvelope {

    /**
     * transient keeps the owning service out of the serialized body.
     */
    final transient CommentsService commentsService;

    public CommentsService$CommentEnvelope(CommentsService commentsService, int itemId, String content, Map mentions)
    {
        this.commentsService = commentsService;
        comment = new CommentsService$CommentEnvelope$PartialComment(this);
        comment.itemId = itemId;
        comment.content = content;
        // With a null map, atMentions stays null rather than becoming an empty list.
        if(mentions != null) {
            List mentionsList = new ArrayList();
            Iterator iterator = mentions.keySet().iterator();
            // Runs until the key iterator is exhausted, adding one PartialMention per key, so an
            // empty map gives an empty list.
            do {
                if(!iterator.hasNext())
                    break;
                Object key = iterator.next();
                // Values must be Comment.Mention and keys must be Strings, or this cast and the
                // one below throw ClassCastException.
                Comment.Mention extendedMention = (Comment.Mention)mentions.get(key);
                CommentsService$CommentEnvelope$PartialMention partialMention = new CommentsService$CommentEnvelope$PartialMention(this);
                partialMention.display = extendedMention.getUserName();
                partialMention.service = extendedMention.getService();
                partialMention.userIdentifier = extendedMention.getUserIdentifier();
                partialMention.stringKey = (String)key;
                mentionsList.add(partialMention);
            } while(true);
            comment.atMentions = mentionsList;
        }
    }

    private CommentsService$CommentEnvelope$PartialComment comment;
}
