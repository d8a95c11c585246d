package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class ItemFragment$5
implements AdapterView.OnItemClickListener {
    final ItemFragment fragment;

    ItemFragment$5(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the item header; only a tap on a comment row opens the comment screen.
        if (position > 0) {
            fragment.openCommentScreen();
        }
    }
}
