/*
 * Carries one mention or a list of mentions, kept in atMention and atMentions; it adds nothing to
 * a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Comment.Mention;

import java.util.List;

public class MentionsResponse extends BaseResponse<Mention> {

    private Mention atMention;
    private List<Mention> atMentions;

    @Override
    public Mention getResource() {
        return this.atMention;
    }

    @Override
    public List<Mention> getResources() {
        return this.atMentions;
    }
}
