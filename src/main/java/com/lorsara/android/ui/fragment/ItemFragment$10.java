/*
 * Success action for toggleFollow's request: stores the Follow the server returned in
 * fragment.follow, which isFollowed reads on the next toggle.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.Follow;

import rx.functions.Action1;

class ItemFragment$10
implements Action1<Follow> {
    final ItemFragment fragment;

    ItemFragment$10(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(Follow follow) {
        setFollow(follow);
    }

    public void setFollow(Follow follow) {
        fragment.follow = follow;
    }
}
