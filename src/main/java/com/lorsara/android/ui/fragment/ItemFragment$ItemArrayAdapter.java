/*
 * Adapter that shows each comment as a CommentView and reuses the recycled view the list hands
 * back when there is one.
 */
package com.lorsara.android.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lorsara.android.api.resource.Comment;
import com.lorsara.android.ui.sip.CommentView;

/**
 * Shows fragment.comments directly (the same List), so ItemFragment$14 and onActivityResult only
 * change that list and call notifyDataSetChanged.
 */
class ItemFragment$ItemArrayAdapter extends ArrayAdapter<Comment> {
    final ItemFragment fragment;

    ItemFragment$ItemArrayAdapter(ItemFragment fragment, Context context) {
        // Resource id 0 is never inflated, because getView builds its own views.
        super(context, 0, fragment.comments);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view can be cast back to CommentView because getView never returns any other
        // kind of view.
        CommentView commentView = convertView == null ? new CommentView(getContext()) : (CommentView) convertView;
        commentView.setComment(getItem(position));
        return commentView;
    }
}
