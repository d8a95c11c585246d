/*
 * Lets the user enter a promo code and checks it with the purchase service. onCreateView inflates
 * the layout and binds the edit text and apply button, so onApplyClick depends on it having run. A
 * non-empty code triggers fetchPurchaseCost. A positive promo discount hands the cost back to the
 * hosting PromoCodeActivity. A zero or negative discount, or any error, clears the field and shows
 * the same toast.
 */
package com.lorsara.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.api.service.PurchaseService;
import com.lorsara.android.ui.activity.PromoCodeActivity;
import com.lorsara.android.ui.common.BaseFragment;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class PromoCodeFragment extends BaseFragment {

    @Inject PurchaseService purchaseService;

    EditText promoCodeEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_promo_code, container,false);
        // Binding must come after inflation, because the edit text and button are looked up inside
        // the returned view.
        ButterKnife.inject(this, view);
        return view;
    }

    void onApplyClick(View view) {

        String promoCode = promoCodeEditText.getText().toString();
        // An empty code sends no request and gives the user no feedback.
        if(!promoCode.isEmpty()) {
            // Kept with the fragment's subscriptions, so a reply after the screen is gone is dropped.
            Observable<PurchaseCost> request = purchaseService.fetchPurchaseCost(promoCode,false);
            addSubscription(request, request.subscribe(new Action1<PurchaseCost>() {
                @Override
                public void call(PurchaseCost purchaseCost) {

                    // Success depends only on the discount, so a returned cost whose discount is 0
                    // is handled exactly like a failed request.
                    if(purchaseCost.getPromoDiscount() > 0) {
                        ((PromoCodeActivity) getActivity()).finishWithPurchaseCost(purchaseCost);
                    } else {
                        promoCodeEditText.setText("");
                        Toast.makeText(getActivity(), "Invalid promo code", Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    promoCodeEditText.setText("");
                    Toast.makeText(getActivity(), "Invalid promo code", Toast.LENGTH_SHORT).show();
                }
            }));
        }

    }

    @Override
    public boolean shouldInject() {
        return true;
    }
}
