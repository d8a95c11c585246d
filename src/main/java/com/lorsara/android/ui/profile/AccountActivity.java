package com.lorsara.android.ui.profile;

import android.os.Bundle;

import com.lorsara.android.ui.activity.FragmentActivity;
import com.lorsara.android.ui.common.BaseFragment;

/**
 * The account list outside the pane, opened by the dashboard deep link.
 */
public class AccountActivity extends FragmentActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUp();
    }

    @Override protected BaseFragment createFragment() {
        return new AccountFragment();
    }
}
