/*
 * Shows the cart's cost summary and checkout button. The constructor inflates the layout into this
 * view and hides both discount rows. bindCost then fills subtotal, total and shipping from a
 * PurchaseCost and shows each discount row only when its amount is positive. getButton exposes the
 * button so the owner can attach its own click handling.
 */
package com.lorsara.android.ui.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.util.StringUtils;

public class BottomView extends RelativeLayout {
    private TextView subtotalView;
    private Button checkoutButton;
    private TextView shippingView;
    private TextView totalView;
    private TextView promoLabel;
    private TextView promoValue;
    private TextView creditLabel;
    private TextView creditValue;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view makes the layout's children its own, so the lookups below search
        // this view's tree.
        View view = inflater.inflate(R.layout.view_bottom, this, true);

        subtotalView = (TextView) view.findViewById(R.id.txt_subtotal);
        checkoutButton = (Button) view.findViewById(R.id.button);
        shippingView = (TextView) view.findViewById(R.id.txt_shipping);
        totalView = (TextView) view.findViewById(R.id.txt_total);

        promoLabel = (TextView) view.findViewById(R.id.txt_promo_discount_label);
        promoValue = (TextView) view.findViewById(R.id.txt_promo_discount);

        creditValue = (TextView) view.findViewById(R.id.txt_credit_discount);
        creditLabel = (TextView) view.findViewById(R.id.txt_credit_discount_label);

        // The discount rows start hidden so nothing shows before the first bindCost.
        creditLabel.setVisibility(GONE);
        creditValue.setVisibility(GONE);
        promoLabel.setVisibility(GONE);
        promoValue.setVisibility(GONE);
    }


    public Button getButton() {
        return checkoutButton;
    }

    /**
     * Each call sets every row, so the view can be rebound with a new cost without keeping stale
     * text or visibility from the last one.
     */
    public void bindCost(PurchaseCost purchaseCost) {

        subtotalView.setText(StringUtils.formatDollars(purchaseCost.getSubtotal()));
        totalView.setText(StringUtils.formatDollars(purchaseCost.getTotal()));

        int shipping = purchaseCost.getShipping();

        // Zero or negative shipping shows the free label instead of an amount: 0 gives the free
        // text, while 500 gives formatDollars(500).
        String shippingText = shipping <= 0 ? getResources().getString(R.string.cart_free) : StringUtils.formatDollars(shipping);

        shippingView.setText(shippingText);

        int promoDiscount = purchaseCost.getPromoDiscount();
        // Discounts render as a negative amount: a promo discount of 250 shows a minus sign before
        // formatDollars(250), while 0 hides both the label and the value.
        if (promoDiscount <= 0) {
            promoLabel.setVisibility(GONE);
            promoValue.setVisibility(GONE);
        } else {
            promoLabel.setVisibility(VISIBLE);
            promoValue.setVisibility(VISIBLE);
            promoValue.setText("-" + StringUtils.formatDollars(promoDiscount));
        }

        int creditDiscount = purchaseCost.getCreditDiscount();

        if (creditDiscount <= 0) {
            creditLabel.setVisibility(GONE);
            creditValue.setVisibility(GONE);
        } else {
            creditLabel.setVisibility(VISIBLE);
            creditValue.setVisibility(VISIBLE);

            creditValue.setText("-" + StringUtils.formatDollars(creditDiscount));

        }
    }
}
