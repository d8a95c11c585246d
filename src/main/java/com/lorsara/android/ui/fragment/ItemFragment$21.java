/*
 * Error action for addToCart: hides the progress that addToCart showed and toasts the fixed
 * error_unable_to_add_to_cart string. The throwable is not shown, and the menu mode stays
 * unchanged.
 */
package com.lorsara.android.ui.fragment;

import android.widget.Toast;

import com.lorsara.android.R;

import rx.functions.Action1;

class ItemFragment$21
implements Action1<Throwable> {
    final ItemFragment fragment;

    ItemFragment$21(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(Throwable error) {
        this.showCartError(error);
    }

    public void showCartError(Throwable error) {
        fragment.application.hideProgress();
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_unable_to_add_to_cart), Toast.LENGTH_SHORT).show();
    }
}
