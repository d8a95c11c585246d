/*
 * Hosts CheckoutFragment and listens on the injected event bus while in the foreground. When a
 * purchase is created, it hides the action bar and swaps the checkout fragment for
 * PostPurchaseFragment in the same container.
 */
package com.lorsara.android.ui.checkout;

import android.app.ActionBar;
import android.os.Bundle;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.lorsara.android.Event;
import com.lorsara.android.R;
import com.lorsara.android.ui.activity.FragmentActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.PostPurchaseFragment;

import javax.inject.Inject;

public class CheckoutActivity extends FragmentActivity {

    @Inject Bus bus;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showHomeAsUp();
        }
    }

    /**
     * Registration is paired with the unregister in onPause, so events arrive only while the
     * activity is resumed.
     */
    @Override protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override protected BaseFragment createFragment() {
        return new CheckoutFragment();
    }

    /**
     * The bus field must be set before onResume uses it; this override returns true for an
     * activity with an injected field.
     */
    @Override protected boolean shouldInjectMembers() {
        return true;
    }


    @Subscribe
    public void purchaseCreated(Event.PurchaseCreated event) {
        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();
        }

        PostPurchaseFragment fragment = new PostPurchaseFragment();
        getFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();
    }

}
