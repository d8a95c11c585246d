/*
 * Error action paired with ItemFragment$14 in loadComments; on failure the comments keep whatever
 * they held, and nothing is toasted or hidden.
 */
package com.lorsara.android.ui.fragment;

import rx.functions.Action1;

class ItemFragment$15
implements Action1<Throwable> {
    final ItemFragment fragment;

    ItemFragment$15(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(Throwable error) {
        this.ignoreCommentsError(error);
    }

    // Failing to load comments is silently ignored.
    public void ignoreCommentsError(Throwable throwable) {
    }
}
