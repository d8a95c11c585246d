/*
 * Success action for deleteItem: hides the progress that deleteItem showed, then finishes the host
 * activity. The response map is not read.
 */
package com.lorsara.android.ui.fragment;

import java.util.Map;

import rx.functions.Action1;

class ItemFragment$18
implements Action1<Map<String, Object>> {
    final ItemFragment fragment;

    ItemFragment$18(ItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void call(Map<String, Object> response) {
        this.onItemDeleted(response);
    }

    public void onItemDeleted(Map<String, Object> response) {
        fragment.application.hideProgress();
        fragment.getActivity().finish();
    }
}
