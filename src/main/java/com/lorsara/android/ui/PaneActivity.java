package com.lorsara.android.ui;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.PaneNavigator;

/**
 * The pane with the left drawer. It opens on the section in its "section" extra, HOME when there
 * is none; the drawer switches sections afterwards.
 */
public class PaneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pane);
        setupDrawer();

        // On recreation the fragment manager restores the section's fragment itself.
        if (savedInstanceState == null) {
            PaneNavigator.Section section = (PaneNavigator.Section) getIntent().getSerializableExtra("section");
            if (section == null) {
                section = PaneNavigator.Section.HOME;
            }
            showSection(section);
        }
    }
}
