/*
 * Base for single-fragment screens. On first creation, onCreate sets the common layout and adds
 * the fragment chosen by createFragment, with the intent extras as its arguments. Back presses go
 * to the fragment in the container when it implements BackListener.
 */
package com.lorsara.android.ui.activity;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.BackListener;

public abstract class FragmentActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            BaseFragment fragment = createFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction()
                    .add(R.id.content_fragment, fragment)
                    .commit();
        }
    }

    protected abstract BaseFragment createFragment();

    /**
     * Whatever fragment now sits in the container decides how back is handled, not only the one
     * first added.
     */
    @Override public void onBackPressed() {
        BaseFragment f = (BaseFragment) getFragmentManager().findFragmentById(R.id.content_fragment);
        if (f != null && f instanceof BackListener) {
            ((BackListener) f).onBack();
        } else {
            super.onBackPressed();
        }
    }
}
