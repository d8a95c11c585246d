/*
 * Click listener bound to its ItemFragment; any click calls confirmDelete on that fragment,
 * whatever view was clicked.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

class ItemFragment$4
implements View.OnClickListener {
    final ItemFragment fragment;

    ItemFragment$4(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmDelete();
    }
}
