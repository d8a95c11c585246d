/*
 * Click listener that opens the closet of the item's user through the fragment's navigationHelper,
 * passing the hosting activity cast to BaseActivity.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import com.lorsara.android.ui.common.BaseActivity;

class ItemFragment$8
implements View.OnClickListener {
    final ItemFragment fragment;

    ItemFragment$8(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the fragment to sit in a BaseActivity, and fragment.item must already
        // be set when the click comes.
        fragment.navigationHelper.openClosetForUser((BaseActivity) fragment.getActivity(), fragment.item.getUser(), true);
    }
}
