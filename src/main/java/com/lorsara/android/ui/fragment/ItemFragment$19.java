/*
 * Error action for deleteItem: hides the progress that deleteItem showed and shows the fixed
 * error_item_delete string as a short toast, not the throwable's message. The item stays on
 * screen.
 */
package com.lorsara.android.ui.fragment;

import android.widget.Toast;

import com.lorsara.android.R;

import rx.functions.Action1;

class ItemFragment$19
implements Action1<Throwable> {
    final ItemFragment fragment;

    ItemFragment$19(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(Throwable error) {
        this.showDeleteError(error);
    }

    public void showDeleteError(Throwable error) {
        fragment.application.hideProgress();
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_item_delete), Toast.LENGTH_SHORT).show();
    }
}
