/*
 * Success action for loadComments: clears fragment.comments and refills it from the page rather
 * than appending, so a repeated load adds no duplicates. It then notifies commentsAdapter, which
 * bindItem creates before calling loadComments.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.Comment;

import rx.functions.Action1;

class ItemFragment$14
implements Action1<PaginatedResponse<Comment>> {
    final ItemFragment fragment;

    ItemFragment$14(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(PaginatedResponse<Comment> paginatedResponse) {
        this.showComments(paginatedResponse);
    }

    public void showComments(PaginatedResponse<Comment> paginatedResponse) {
        fragment.comments.clear();
        fragment.comments.addAll(paginatedResponse);
        fragment.commentsAdapter.notifyDataSetChanged();
    }
}
