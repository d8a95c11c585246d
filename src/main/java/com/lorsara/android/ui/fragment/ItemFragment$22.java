/*
 * Tap handler on the item's paged image that toggles between the inline and full-screen views.
 * When contentLayout is visible the image sits inside it: the tap shows the action bar, moves
 * imageView back into imageSquare and hides contentLayout. Otherwise it does the reverse.
 */
package com.lorsara.android.ui.fragment;

import android.app.ActionBar;
import android.view.View;

import com.lorsara.android.ui.sip.PagedImageView;

class ItemFragment$22
implements PagedImageView.TapActionListener {
    final ItemFragment fragment;

    ItemFragment$22(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onTap(View view) {
        boolean isShowingLists = fragment.contentLayout.getVisibility() == View.VISIBLE;
        if (isShowingLists) {
            ActionBar actionBar = fragment.getActivity().getActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            // The view is removed from its current parent before being added to the other, since
            // an Android view can have only one parent.
            fragment.contentLayout.removeView(fragment.imageView);
            fragment.imageSquare.addView(fragment.imageView);
            fragment.contentLayout.setVisibility(View.INVISIBLE);
        } else {
            ActionBar actionBar = fragment.getActivity().getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            fragment.imageSquare.removeView(fragment.imageView);
            fragment.contentLayout.addView(fragment.imageView);
            fragment.contentLayout.setVisibility(View.VISIBLE);
        }
        fragment.imageView.setForFullScreenView(!isShowingLists);
    }
}
