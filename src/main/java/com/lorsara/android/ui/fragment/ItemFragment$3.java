/*
 * Click listener bound to its ItemFragment; any click opens that fragment's edit screen through
 * openEditScreen.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

class ItemFragment$3
implements View.OnClickListener {
    final ItemFragment fragment;

    ItemFragment$3(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openEditScreen();
    }
}
