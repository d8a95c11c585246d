/*
 * Hosts PromoCodeFragment and returns a PurchaseCost to the activity that started it, as a result.
 */
package com.lorsara.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.PromoCodeFragment;

public class PromoCodeActivity extends FragmentActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showHomeAsUp();
        }
    }

    @Override protected BaseFragment createFragment() {
        return new PromoCodeFragment();
    }


    /**
     * Stores the cost under "purchase_cost" in the result intent, sets RESULT_OK and finishes, so
     * the caller finds it in its result callback under that key.
     */
    public void finishWithPurchaseCost(PurchaseCost purchaseCost) {
        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putParcelable("purchase_cost", purchaseCost);
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
