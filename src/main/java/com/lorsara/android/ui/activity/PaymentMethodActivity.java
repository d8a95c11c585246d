/*
 * Hosts PaymentMethodFragment and returns the chosen payment method, with its address, to the
 * starting activity as a result.
 */
package com.lorsara.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsara.android.api.resource.Address;
import com.lorsara.android.api.resource.PaymentMethod;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.PaymentMethodFragment;

public class PaymentMethodActivity extends FragmentActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showHomeAsUp();
        }
    }

    @Override protected BaseFragment createFragment() {
        return new PaymentMethodFragment();
    }

    /**
     * Packs both parcelables under "payment_method" and "address", sets RESULT_OK and finishes;
     * the caller reads them back from the result intent with the same keys.
     */
    public void finishWithPaymentMethod(PaymentMethod paymentMethod, Address address) {
        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putParcelable("payment_method", paymentMethod);
        args.putParcelable("address", address);
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
