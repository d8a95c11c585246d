/*
 * Hosts the description fragment and turns back into a save. onBackPressed hands off to the
 * fragment's saveResult, which returns the fields with RESULT_OK and finishes.
 */
package com.lorsara.android.ui.sell;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;

public class SellFormDescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_form_description);
        showHomeAsUp();

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would put two in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new SellFormDescriptionActivity$PlaceholderFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not cancel; saveResult saves the fields and finishes with a result.
        final SellFormDescriptionActivity$PlaceholderFragment fragment = (SellFormDescriptionActivity$PlaceholderFragment)getFragmentManager().findFragmentById(R.id.container);
        fragment.saveResult();
    }
}
