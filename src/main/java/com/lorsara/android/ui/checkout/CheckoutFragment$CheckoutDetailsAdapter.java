/*
 * Renders CheckoutDetailRow objects into list_item_checkout_detail views. getView inflates a row
 * only when no recycled view is offered and stores a view holder in that view's tag. On every call
 * it rewrites both texts and both colors, so a recycled view never keeps another row's content or
 * color.
 */
package com.lorsara.android.ui.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorsara.android.R;

import java.util.ArrayList;

class CheckoutFragment$CheckoutDetailsAdapter extends ArrayAdapter<CheckoutFragment$CheckoutDetailRow> {
        final CheckoutFragment fragment;
/**
 * ArrayAdapter uses the given list as its backing store, so rows the fragment adds to detailRows
 * appear after notifyDataSetChanged without rebuilding the adapter.
 */
public CheckoutFragment$CheckoutDetailsAdapter(CheckoutFragment fragment, Context context, ArrayList rows) {
            super(context, R.layout.list_item_checkout_detail, rows);
            this.fragment = fragment;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckoutFragment$CheckoutDetailRow row = this.getItem(position);
            CheckoutFragment$CheckoutDetailRowViewHolder viewHolder;
            // Every view this adapter creates gets a holder tag before it is returned, so a
            // recycled view can always be cast back to its holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_checkout_detail, parent, false);
                viewHolder = new CheckoutFragment$CheckoutDetailRowViewHolder(fragment);
                viewHolder.titleView = ((TextView) convertView.findViewById(R.id.detail_title));
                viewHolder.detailView = ((TextView) convertView.findViewById(R.id.detail_text));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = ((CheckoutFragment$CheckoutDetailRowViewHolder) convertView.getTag());
            }
            viewHolder.titleView.setText(row.getTitle());
            viewHolder.titleView.setTextColor(row.getTitleColor());
            viewHolder.detailView.setText(row.getDetail());
            viewHolder.detailView.setTextColor(row.getDetailColor());
            return convertView;
        }
    }
