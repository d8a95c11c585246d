/*
 * ActionView callback for the item page: a heart tap calls its ItemFragment's toggleFollow, and a
 * comment tap opens the comment screen.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.ui.sip.ActionView;

class ItemFragment$9
implements ActionView.ActionCallback {
    final ItemFragment fragment;

    ItemFragment$9(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onLove() {
        fragment.toggleFollow();
    }

    @Override
    public void onComment() {
        fragment.openCommentScreen();
    }
}
