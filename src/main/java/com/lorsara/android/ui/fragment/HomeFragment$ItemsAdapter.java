/*
 * List adapter for the horizontal strip of items. It keeps item ids, looks up each Item in the
 * injected ResourceMap when a row is drawn, and fills the row through a ViewHolder. The
 * constructor injects resourceMap through the application object graph, so that graph must exist
 * before an adapter is created.
 */
package com.lorsara.android.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.util.StringUtils;
import com.lorsara.android.util.Util;

import java.util.List;

import javax.inject.Inject;

import org.lucasr.twowayview.TwoWayView;

public class HomeFragment$ItemsAdapter extends ArrayAdapter<Integer> {

        @Inject
        ResourceMap resourceMap;

        private List<Integer> itemIds;

        public HomeFragment$ItemsAdapter(Context context, List<Integer> itemIds) {
            super(context, R.layout.view_item, itemIds);
            Application.getObjectGraph().inject(this);
            this.itemIds = itemIds;
        }

        @Override
        public int getCount() {
            // The count comes from the constructor's list, and ArrayAdapter was given the same
            // list, so getItem(position) reads from it too.
            return itemIds.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HomeFragment$ItemsAdapter$ViewHolder holder = null;
            // A new row is inflated and bound once, with its holder stored as the view tag; a
            // recycled row gets its holder back from the tag.
            if (convertView == null) {
                holder = new HomeFragment$ItemsAdapter$ViewHolder(this);
                convertView = View.inflate(parent.getContext(), R.layout.view_item, null);
                ButterKnife.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (HomeFragment$ItemsAdapter$ViewHolder) convertView.getTag();
            }

            // Each item in the horizontal list gets a fixed size in dp
            int width = Util.dpToPx(150);
            int height = Util.dpToPx(250);
            TwoWayView.LayoutParams layoutParams = new TwoWayView.LayoutParams(width, height);
            // The layout params are replaced on every call, including for recycled rows.
            convertView.setLayoutParams(layoutParams);

            Integer itemId = getItem(position);
            Item item = resourceMap.getItem(itemId);
            // If resourceMap has no Item for the id, the row is not filled, so a recycled row
            // keeps the previous item's content.
            if (item != null) {

                int imageDimen = getContext().getResources().getDimensionPixelSize(R.dimen.item_view_image_size);

                String imageUrl = item.getPrimaryImageUrl(imageDimen);
                if (imageUrl != null) {
                    holder.primaryImageView.setImageUrl(imageUrl);
                }
                holder.nameView.setText(item.getName());

                // A null price counts as 0. For example, totalPrice 2500 and originalPrice 4000
                // give 4000 > 2500, so both are shown; a null original price becomes 0 and clears
                // the original-price text.
                int totalPrice = item.getTotalPrice() == null ? 0 : item.getTotalPrice();
                int originalPrice = item.getOriginalPrice() == null ? 0 : item.getOriginalPrice();
                holder.priceView.setText(StringUtils.formatDollars(totalPrice));
                if (originalPrice > totalPrice) {
                    holder.originalPriceView.setText(StringUtils.formatDollars(originalPrice));
                    // ORs the strike-through flag into the existing paint flags so that the other
                    // flags are kept.
                    holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.originalPriceView.setText("");
                }

                holder.flagView.setStatusWithItem(item);
            }

            return convertView;
        }
    }
