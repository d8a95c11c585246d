/*
 * Hosts the notification settings screen. It sets the main layout, calls showHomeAsUp, and places
 * a SettingsFragment in the fragment container.
 */
package com.lorsara.android.ui.notification;

import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.BaseActivity;

public class SettingsActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        showHomeAsUp();

        // Add fragment if necessary
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment added earlier, so adding it
            // again would stack a second copy.
            getFragmentManager().beginTransaction().add(R.id.fragment_container, new SettingsFragment()).commit();
        }
    }
}
