package com.lorsara.android.ui.sell;

import com.lorsara.android.api.resource.FeatureFlags;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.SellOptions;

import rx.functions.Func4;

/**
 * Combines the four loaded results into one holder, so the form is filled once all four have
 * arrived.
 */
class NewListingFragment$19 implements Func4<Item, ItemProperties, SellOptions, FeatureFlags, NewListingFragment$ResponseHolder> {
	final NewListingFragment fragment;

	NewListingFragment$19(NewListingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public NewListingFragment$ResponseHolder call(Item item, ItemProperties itemProperties, SellOptions sellOptions, FeatureFlags featureFlags) {
		// Argument order here must match the order of the combined streams.
		return new NewListingFragment$ResponseHolder(this.fragment, item, itemProperties, sellOptions, featureFlags);
	}
}
