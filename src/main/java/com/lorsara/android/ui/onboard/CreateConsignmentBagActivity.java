/*
 * Screen that shows the home-as-up control and supplies a ConsignmentGuidelinesFragment through
 * createFragment. Its two constants are the argument key and the default value that the
 * consignment bag fragment reads for its attribution source.
 */
package com.lorsara.android.ui.onboard;

import android.os.Bundle;

import com.lorsara.android.ui.activity.FragmentActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment;

public class CreateConsignmentBagActivity extends FragmentActivity {

    public static String EXTRA_ATTRIBUTION_SOURCE = "attribution_source";
    public static String SELL_SOURCE = "sell";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUp();
    }

    @Override protected BaseFragment createFragment() {
        return new ConsignmentGuidelinesFragment();
    }
}
