/*
 * Hosts FullServiceBrandsFragment in the shared container and calls showHomeAsUp on every
 * creation, even after being rebuilt from saved state.
 */
package com.lorsara.android.ui.activity;

import android.os.Bundle;

import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.FullServiceBrandsFragment;

public class FullServiceBrandsActivity extends FragmentActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUp();
    }

    @Override protected BaseFragment createFragment() {
        return new FullServiceBrandsFragment();
    }
}
