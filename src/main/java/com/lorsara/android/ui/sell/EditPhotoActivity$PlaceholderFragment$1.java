/*
 * Delete button handler: returns RESULT_OK with "shouldDelete" true and finishes, so on this path
 * the caller gets no "coverPhoto" extra.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class EditPhotoActivity$PlaceholderFragment$1 implements View.OnClickListener {
    final EditPhotoActivity$PlaceholderFragment fragment;

    EditPhotoActivity$PlaceholderFragment$1(EditPhotoActivity$PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("shouldDelete", true);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
