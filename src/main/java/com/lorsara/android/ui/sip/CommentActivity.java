/*
 * Activity whose only content is a new CommentFragment, which createFragment supplies to the base
 * activity.
 */
package com.lorsara.android.ui.sip;

import android.os.Bundle;

import com.lorsara.android.ui.activity.FragmentActivity;
import com.lorsara.android.ui.common.BaseFragment;

/**
 * Hosts CommentFragment; the "item" extra becomes its arguments.
 */
public class CommentActivity extends FragmentActivity {

    @Override protected BaseFragment createFragment() {
        return new CommentFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Up navigation is turned on only at first creation, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            showHomeAsUp();
        }
    }
}
