/*
 * Hosts ClosetFragment in the shared fragment container; showHomeAsUp runs only on first creation,
 * when there is no saved state.
 */
package com.lorsara.android.ui.activity;

import android.os.Bundle;

import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.ClosetFragment;

public class ClosetActivity extends FragmentActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showHomeAsUp();
        }
    }

    @Override protected BaseFragment createFragment() {
        return new ClosetFragment();
    }
}
