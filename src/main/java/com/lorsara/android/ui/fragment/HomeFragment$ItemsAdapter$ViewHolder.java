/*
 * Holds the five views of one item row so that a recycled row can be refilled without looking its
 * views up again; the matching view injector fills these fields.
 */
package com.lorsara.android.ui.fragment;

import android.widget.TextView;

import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.StatusFlagView;

public class HomeFragment$ItemsAdapter$ViewHolder {
	NetworkImageView primaryImageView;
	TextView nameView;
	StatusFlagView flagView;
	TextView priceView;
	TextView originalPriceView;

	final HomeFragment$ItemsAdapter adapter;

	public HomeFragment$ItemsAdapter$ViewHolder(HomeFragment$ItemsAdapter adapter) {
		this.adapter = adapter;
	}
}
