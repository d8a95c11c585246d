/*
 * Hosts the photo editing fragment, adding it only on first creation, and routes back to the
 * fragment's saveResult, so leaving returns the cover-photo choice with RESULT_OK.
 */
package com.lorsara.android.ui.sell;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;

public class EditPhotoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        showHomeAsUp();
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new EditPhotoActivity$PlaceholderFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        EditPhotoActivity$PlaceholderFragment fragment = (EditPhotoActivity$PlaceholderFragment)getFragmentManager().findFragmentById(R.id.container);
        fragment.saveResult();
    }
}
