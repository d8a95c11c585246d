/*
 * Hosts the seller-tips fragment in R.id.container. It adds the fragment only on a fresh start, so
 * a recreated activity keeps the restored fragment instead of getting a second one.
 */
package com.lorsara.android.ui.sell;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;

public class SellerTipsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_tips);

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new SellerTipsActivity$PlaceholderFragment())
                    .commit();
        }
    }
}
