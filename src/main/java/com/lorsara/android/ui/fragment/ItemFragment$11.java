/*
 * Error action for toggleFollow's request: shows the throwable's message as a short toast, and
 * leaves the heart and count that toggleFollow already changed as they are.
 */
package com.lorsara.android.ui.fragment;

import android.widget.Toast;

import rx.functions.Action1;

class ItemFragment$11
implements Action1<Throwable> {
    final ItemFragment fragment;

    ItemFragment$11(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(Throwable error) {
        showFollowError(error);
    }

    public void showFollowError(Throwable error) {
        Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
