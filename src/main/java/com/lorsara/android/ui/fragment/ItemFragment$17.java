/*
 * Negative button of confirmDelete's dialog; its empty handler leaves the item untouched while the
 * dialog closes.
 */
package com.lorsara.android.ui.fragment;

import android.content.DialogInterface;

class ItemFragment$17
implements DialogInterface.OnClickListener {
    final ItemFragment fragment;

    ItemFragment$17(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
