/*
 * Hosts an ItemFragment; createFragment goes through createItemFragment, which subclasses can
 * override to supply a different ItemFragment type.
 */
package com.lorsara.android.ui.activity;

import android.os.Bundle;

import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.ItemFragment;

public class ItemActivity extends FragmentActivity {
    @Override protected BaseFragment createFragment() {
        return createItemFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showHomeAsUp runs only on first creation.
        if (savedInstanceState == null) {
            showHomeAsUp();
        }
    }

    protected ItemFragment createItemFragment() {
        return new ItemFragment();
    }
}
