/*
 * Renders one cart line. setItem fills the name, price, struck-through original price, shipping
 * payer text, metadata and an image sized to the cell. setDeletable widens or collapses the delete
 * button. The view inflates its own layout in the constructor, so it can be created in code or
 * from XML.
 */
package com.lorsara.android.ui.checkout;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.util.StringUtils;
import com.lorsara.android.util.Util;

public class CartItemView extends RelativeLayout {
    private NetworkImageView image;
    private TextView originalPriceView;
    private TextView nameView;
    private TextView priceView;
    private Button deleteButton;
    private TextView metadataView;
    private TextView shippingPayerView;

    public CartItemView(Context context) {
        this(context, null);
    }

    public CartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_cart_item, this, true);

        image = (NetworkImageView) view.findViewById(R.id.img_item);
        nameView = (TextView) view.findViewById(R.id.txt_name);
        metadataView = (TextView) view.findViewById(R.id.txt_metadata);
        priceView = (TextView) view.findViewById(R.id.txt_price);
        originalPriceView = (TextView) view.findViewById(R.id.txt_original_price);
        // The strike-through flag is added once here, keeping any other paint flags, so every
        // original price shown later appears crossed out.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        shippingPayerView = (TextView) view.findViewById(R.id.txt_shipping);
        deleteButton = (Button) view.findViewById(R.id.button);

    }

    public void setItem(Item item) {
        nameView.setText(item.getName());

        // Missing prices count as 0 only for the comparison below; the displayed texts still use
        // the item's values directly.
        int total = item.getTotalPrice() == null ? 0 : item.getTotalPrice();
        int original = item.getOriginalPrice() == null ? 0 : item.getOriginalPrice();
        priceView.setText(StringUtils.formatPrice(item.getTotalPrice()));

        // The original price shows only when it exceeds the total, e.g. original 5000 against
        // total 3500.
        if (original > total) {
            originalPriceView.setText(StringUtils.formatPrice(item.getOriginalPrice()));
        } else {
            // A reused row must not keep the previous item's original price.
            originalPriceView.setText("");
        }

        // Only BUYER gets the buyer-pays text; any other value, null included, shows free
        // shipping.
        String shippingText = item.getShippingPayer() == Item.ShippingPayer.BUYER ? getResources().getString(R.string.shipping_for_buyer) : getResources().getString(R.string.shipping_free);

        shippingPayerView.setText(shippingText);
        metadataView.setText(item.getMetadata(Application.getInstance()));

        // Asks the item for an image URL sized to the cell dimension, given in pixels.
        String primaryImageUrl = item.getPrimaryImageUrl(getResources().getDimensionPixelSize(R.dimen.item_cell_image_size));

        image.setImageUrl(primaryImageUrl);
    }

    /**
     * Changes only the width: 70 dp converted to pixels shows the button, and 0 collapses it. The
     * button's existing layout params are reused.
     */
    public void setDeletable(boolean deleteable) {
        ViewGroup.LayoutParams params = deleteButton.getLayoutParams();
        params.width = deleteable ? Util.dpToPx(70) : 0;
        deleteButton.setLayoutParams(params);
    }
}
