/*
 * Hosts the color picker fragment in R.id.container and turns the back key into saving the
 * selection instead of a plain cancel.
 */
package com.lorsara.android.ui.sell;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;

public class ColorPickerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        showHomeAsUp();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new ColorPickerActivity$PlaceholderFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        ColorPickerActivity$PlaceholderFragment fragment =
                (ColorPickerActivity$PlaceholderFragment) getFragmentManager().findFragmentById(R.id.container);
        fragment.saveResult();
    }
}
