/*
 * Holds the views of one item collection row and is kept in the row's tag. Its fields are filled
 * by the view injector and cleared by its reset.
 */
package com.lorsara.android.adapter;

import android.widget.TextView;

import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.StatusFlagView;

public class ItemsAdapter$ViewHolder
{

    NetworkImageView primaryImageView;
    TextView nameView;
    TextView priceView;
    TextView originalPriceView;
    StatusFlagView flagView;
    final ItemsAdapter owner;

    public ItemsAdapter$ViewHolder(ItemsAdapter owner)
    {
        this.owner = owner;
    }
}
