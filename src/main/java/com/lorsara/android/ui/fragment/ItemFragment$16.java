/*
 * Positive button of confirmDelete's dialog: calls deleteItem, which checks isOwner again before
 * sending the delete request.
 */
package com.lorsara.android.ui.fragment;

import android.content.DialogInterface;

class ItemFragment$16
implements DialogInterface.OnClickListener {
    final ItemFragment fragment;

    ItemFragment$16(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteItem();
    }
}
