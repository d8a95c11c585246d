/*
 * Hosts AddressFragment and hands a chosen address back to the activity that started it, as a
 * result.
 */
package com.lorsara.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorsara.android.api.resource.Address;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.AddressFragment;

public class AddressActivity extends FragmentActivity {
    private static String TAG = "AddressActivity";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home-as-up call runs only on first creation, not when the activity is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            showHomeAsUp();
        }
    }

    @Override protected BaseFragment createFragment() {
        return new AddressFragment();
    }

    /**
     * Returns the address under "address" and the type's symbol string under "address_type" with
     * RESULT_OK, then closes. The caller must read those same keys.
     */
    public void finishWithAddress(Address address, Address.Type type) {
        Intent intent = new Intent();
        Bundle args = new Bundle();
        Log.d(TAG, "Finishing with address: " + address);
        args.putParcelable("address", address);
        args.putString("address_type", type.getSymbol());
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
