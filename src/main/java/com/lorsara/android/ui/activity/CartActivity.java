/*
 * Hosts CartFragment in the shared fragment container and calls showHomeAsUp on every creation,
 * including after a restore from saved state.
 */
package com.lorsara.android.ui.activity;

import android.os.Bundle;

import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.CartFragment;

public class CartActivity extends FragmentActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUp();
    }

    @Override protected BaseFragment createFragment() {
        return new CartFragment();
    }
}
