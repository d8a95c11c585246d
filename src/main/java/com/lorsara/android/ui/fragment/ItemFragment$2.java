/*
 * Error action for the zipped load in onActivityCreated, reached when any one of the five sources
 * fails. It logs the throwable, toasts its message and triggers the activity's back handling, so
 * bindItem never runs with null state.
 */
package com.lorsara.android.ui.fragment;

import android.util.Log;
import android.widget.Toast;

import rx.functions.Action1;

class ItemFragment$2 implements Action1<Throwable> {
    final ItemFragment fragment;

    ItemFragment$2(ItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable error) {
        onItemLoadError(error);
    }

    public void onItemLoadError(Throwable throwable) {
        Log.e("ItemFragment", "Failed to fetch dependencies", throwable);
        Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        fragment.getActivity().onBackPressed();
    }
}
