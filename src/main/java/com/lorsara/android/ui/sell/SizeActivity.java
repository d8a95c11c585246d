/*
 * Screen for picking a size. createIntent passes the item type's sizing ids, and onCreate hosts
 * the size list fragment that reads them.
 */
package com.lorsara.android.ui.sell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.ItemType;
import com.lorsara.android.ui.common.BaseActivity;

import java.util.ArrayList;

public class SizeActivity extends BaseActivity {

    // The fragment lists the sizes of the category's sizings, read from "sizingIDs".
    public static Intent createIntent(Activity activity, ItemType itemType) {
        Intent intent = new Intent(activity, SizeActivity.class);
        // The ids are copied into an ArrayList because that is the type this intent extra accepts.
        intent.putIntegerArrayListExtra("sizingIDs", new ArrayList<Integer>(itemType.getSizingIds()));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size);
        showHomeAsUp();

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new SizeActivity$PlaceholderFragment())
                    .commit();
        }
    }
}
