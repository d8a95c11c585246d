/*
 * Hosts the condition picker fragment in R.id.container, shows the up arrow and adds the fragment
 * only on first creation, so a recreated activity keeps its restored fragment instead of gaining a
 * second one.
 */
package com.lorsara.android.ui.sell;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;

public class ConditionPickerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition_picker);
        showHomeAsUp();
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new ConditionPickerActivity$PlaceholderFragment())
                    .commit();
        }
    }
}
