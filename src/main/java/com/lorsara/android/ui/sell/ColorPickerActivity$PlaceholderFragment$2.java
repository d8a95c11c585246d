/*
 * Error action for the same fetch: hides the progress indicator, shows the error's message in a
 * short toast and leaves the picker.
 */
package com.lorsara.android.ui.sell;

import android.widget.Toast;

import com.lorsara.android.Application;

import rx.functions.Action1;

class ColorPickerActivity$PlaceholderFragment$2 implements Action1<Throwable> {
    final ColorPickerActivity$PlaceholderFragment fragment;

    ColorPickerActivity$PlaceholderFragment$2(ColorPickerActivity$PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onLoadError(throwable);
    }

    public void onLoadError(Throwable error)
    {
        Application.getInstance().hideProgress();
        Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
        // ColorPickerActivity overrides back to call saveResult, so a failed load still finishes
        // with RESULT_OK and the current ids (those from the intent, or an empty list).
        fragment.getActivity().onBackPressed();
    }
}
