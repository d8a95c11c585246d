/*
 * Success handler for the zipped home-screen request. It stores the callout and item ids on the
 * fragment, then binds each section to the response: callout colors and text, the hero-unit pager
 * and indicator, the popular-category and item lists, up to two marketing images, and the
 * featured-closets pager. Only after everything is bound does it reveal the main layout and hide
 * the progress indicator that onCreateView showed.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;

import com.lorsara.android.adapter.ContentModuleAdapter;
import com.lorsara.android.adapter.ContentModulePagerAdapter;
import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.util.Util;

import java.util.List;

import rx.functions.Action1;

class HomeFragment$1 implements Action1<HomeFragment$ResponseHolder> {

	final HomeFragment fragment;

	HomeFragment$1(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(HomeFragment$ResponseHolder response) {
		// callout and itemIds are kept on the fragment because onCalloutClick and onItemClick read
		// them later.
		fragment.callout = response.callout;
		fragment.itemIds = response.itemIds;
		List<Integer> heroUnitIds = response.heroUnitIds;
		List<Integer> popularCategoryIds = response.popularCategoryIds;
		List<Integer> marketingSpotIds = response.marketingSpotIds;
		List<Closet> closets = response.closets;

		fragment.calloutTextView.setBackgroundColor(fragment.callout.getBackgroundColor());
		fragment.calloutTextView.setTextColor(fragment.callout.getTextColor());
		fragment.calloutTextView.setText(fragment.callout.getLongText());

		fragment.heroUnitsViewPager
				.setAdapter(new ContentModulePagerAdapter(fragment.getFragmentManager(),
						heroUnitIds));
		fragment.heroUnitsPageIndicator.setViewPager(fragment.heroUnitsViewPager);

		ContentModuleAdapter popularCategoriesAdapter = new ContentModuleAdapter(
				fragment.getActivity(), popularCategoryIds);
		popularCategoriesAdapter.setSpacing(10);
		fragment.popularCategoriesListView.setAdapter(popularCategoriesAdapter);

		HomeFragment$ItemsAdapter itemsAdapter = new HomeFragment$ItemsAdapter(fragment.getActivity(), fragment.itemIds);
		fragment.itemsListView.setAdapter(itemsAdapter);

		// A spot is filled only if there is an id at its index and resourceMap returns a module
		// for that id. For example, with one id only marketingSpotModule is set,
		// marketingSpotModule2 stays null, and onMarketingModule2Click ignores taps.
		if (marketingSpotIds.size() > 0) {
			fragment.marketingSpotModule = fragment.resourceMap.getContentModule(marketingSpotIds
					.get(0));
			if (fragment.marketingSpotModule != null) {
				fragment.marketingSpotImageView.setImageUrl(fragment.marketingSpotModule
						.getImageUrl(Util.getImageSize()));
			}
		}

		if (marketingSpotIds.size() > 1) {
			fragment.marketingSpotModule2 = fragment.resourceMap
					.getContentModule(marketingSpotIds.get(1));
			if (fragment.marketingSpotModule2 != null) {
				fragment.marketingSpot2ImageView.setImageUrl(fragment.marketingSpotModule2
						.getImageUrl(Util.getImageSize()));
			}
		}

		HomeFragment$FeaturedClosetsAdapter featuredClosetsAdapter = new HomeFragment$FeaturedClosetsAdapter(
				fragment, fragment.getFragmentManager(), closets);
		fragment.featuredClosetsViewPager.setAdapter(featuredClosetsAdapter);
		fragment.featuredClosetsPageIndicator.setViewPager(fragment.featuredClosetsViewPager);

		// The layout becomes visible only here, after every section has its adapter.
		fragment.mainLayout.setVisibility(View.VISIBLE);

		// Matches the showProgress call in onCreateView; on failure the error handler hides it
		// instead.
		fragment.application.hideProgress();
	}
}
