/*
 * Carries the six zipped results of the home request to the success handler, keeping item ids in
 * place of the Item objects.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.Callout;
import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.api.resource.Item;

import java.util.ArrayList;
import java.util.List;

class HomeFragment$ResponseHolder {

	final HomeFragment fragment;
	public Callout callout;
	public List<Integer> heroUnitIds;
	public List<Integer> popularCategoryIds;
	public List<Integer> itemIds;
	public List<Integer> marketingSpotIds;
	public List<Closet> closets;

	HomeFragment$ResponseHolder(HomeFragment fragment, Callout callout,
			List<Integer> heroUnitIds, List<Integer> popularCategoryIds,
			List<Item> items, List<Integer> marketingSpotIds,
			List<Closet> closets) {
		this.fragment = fragment;
		this.callout = callout;
		this.heroUnitIds = heroUnitIds;
		this.popularCategoryIds = popularCategoryIds;
		this.marketingSpotIds = marketingSpotIds;
		// Builds a new id list in the same order as items; for example, items with ids 7 and 3
		// give [7, 3], and an empty items list gives an empty id list.
		List<Integer> itemIds = new ArrayList<Integer>();
		for (Item item : items) {
			itemIds.add(item.getId());
		}
		this.itemIds = itemIds;
		this.closets = closets;
	}
}
