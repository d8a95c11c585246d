/*
 * Builds one list row from a Comment. It injects its navigation helper in the constructor and
 * wires a single click listener to both avatar and name. The listener reads the user field set by
 * setComment at click time, so a recycled row always opens the closet of the comment it currently
 * shows.
 */
package com.lorsara.android.ui.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Comment;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.ui.common.AvatarView;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.util.NavigationHelper;

import javax.inject.Inject;

/**
 * One comment row: the commenter's avatar and name, then the text. A tap on the avatar or name
 * opens the commenter's closet.
 */
public class CommentView extends LinearLayout {

    @Inject NavigationHelper navigationHelper;

    private AvatarView avatarView;
    private TextView usernameText;
    private TextView contentText;
    private User user;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must precede any click, since the listener uses navigationHelper.
        Application.getInstance().inject(this);
        LayoutInflater.from(context).inflate(R.layout.view_comment, this, true);
        avatarView = (AvatarView) findViewById(R.id.comment_view_avatar);
        usernameText = (TextView) findViewById(R.id.comment_view_username);
        contentText = (TextView) findViewById(R.id.comment_view_content);

        OnClickListener openCloset = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the view to be created with a BaseActivity as its context.
                navigationHelper.openClosetForUser((BaseActivity) getContext(), user, true);
            }
        };
        avatarView.setOnClickListener(openCloset);
        usernameText.setOnClickListener(openCloset);
    }

    public void setComment(Comment comment) {
        // The comment must carry a user; a null user fails on the next line.
        user = comment.getUser();
        // AvatarView treats null as "the current user", so a missing avatar goes in as "" (default
        // image).
        avatarView.setAvatarUrl(user.getAvatarUrl() == null ? "" : user.getAvatarUrl());
        usernameText.setText(user.getUsername());
        contentText.setText(comment.getContent());
    }
}
