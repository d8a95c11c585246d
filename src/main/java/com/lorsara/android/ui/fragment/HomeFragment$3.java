/*
 * Combiner for Observable.zip that receives the six results in the order onCreateView lists its
 * fetch calls and wraps them in one HomeFragment$ResponseHolder. The parameter order must match
 * that call order, because zip passes results by position.
 */
package com.lorsara.android.ui.fragment;

import com.lorsara.android.api.resource.Callout;
import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.api.resource.Item;

import java.util.List;

import rx.functions.Func6;

class HomeFragment$3 implements Func6<Callout, List<Integer>, List<Integer>, List<Item>, List<Integer>, List<Closet>, HomeFragment$ResponseHolder> {

	final HomeFragment fragment;

	HomeFragment$3(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public HomeFragment$ResponseHolder call(Callout callout, List<Integer> heroUnitIds,
							List<Integer> popularCategoryIds, List<Item> items,
							List<Integer> marketingSpotModuleIds, List<Closet> closets) {
		return new HomeFragment$ResponseHolder(fragment, callout, heroUnitIds, popularCategoryIds, items,
				marketingSpotModuleIds, closets);
	}
}
