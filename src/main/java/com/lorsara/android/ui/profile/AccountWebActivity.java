/*
 * Hosts a single WebFragment in R.id.container and passes on the WebViewPage from the launching
 * intent's "page" extra, defaulting to PURCHASES when the intent has no extras at all.
 */
package com.lorsara.android.ui.profile;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;

/**
 * Used for web views including sales and purchases pages.
 *
 */
public class AccountWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // show home as up
        showHomeAsUp();

        // setup web view host fragment
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            WebFragment.WebViewPage page = WebFragment.WebViewPage.PURCHASES;
            if (extras != null) {
                // If extras exist but lack "page", this yields null; WebFragment.loadPage then
                // falls back to PURCHASES.
                page = (WebFragment.WebViewPage) extras.getSerializable("page");
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("page", page);
            WebFragment fragment = new WebFragment();
            fragment.setArguments(bundle);
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }
}
