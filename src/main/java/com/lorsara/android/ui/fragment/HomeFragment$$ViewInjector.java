/*
 * Butter Knife view binding for HomeFragment. inject looks up each view by resource id in the
 * source, casts it to its field type and stores it. It also attaches the five listener classes to
 * the callout, the items list, both marketing images and the shop-all button. reset nulls the view
 * fields. findRequiredView throws when an id is missing, so the inflated layout must contain all
 * eleven ids.
 */
package com.lorsara.android.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.NetworkImageView;
import com.viewpagerindicator.CirclePageIndicator;

import org.lucasr.twowayview.TwoWayView;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, HomeFragment target, Object source) {
    View view;
    target.mainLayout = (LinearLayout) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    // The quoted description is used only in the error message when the view is missing, and it
    // names both the field and the method bound to that view.
    view = finder.findRequiredView(source, R.id.callout_text_view, "field 'calloutTextView' and method 'onCalloutClick'");
    target.calloutTextView = (TextView) view;
    view.setOnClickListener(new HomeFragment$$ViewInjector$1(target));
    target.heroUnitsViewPager = (ViewPager) finder.findRequiredView(source, R.id.hero_units_view_pager, "field 'heroUnitsViewPager'");
    target.heroUnitsPageIndicator = (CirclePageIndicator) finder.findRequiredView(source, R.id.hero_units_page_indicator, "field 'heroUnitsPageIndicator'");
    target.popularCategoriesListView = (TwoWayView) finder.findRequiredView(source, R.id.popular_categories_list_view, "field 'popularCategoriesListView'");
    view = finder.findRequiredView(source, R.id.items_list_view, "field 'itemsListView' and method 'onItemClick'");
    target.itemsListView = (TwoWayView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new HomeFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.marketing_spot_image_view, "field 'marketingSpotImageView' and method 'onMarketingModuleClick'");
    target.marketingSpotImageView = (NetworkImageView) view;
    view.setOnClickListener(new HomeFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.marketing_spot_2_image_view, "field 'marketingSpot2ImageView' and method 'onMarketingModule2Click'");
    target.marketingSpot2ImageView = (NetworkImageView) view;
    view.setOnClickListener(new HomeFragment$$ViewInjector$4(target));
    target.featuredClosetsViewPager = (ViewPager) finder.findRequiredView(source, R.id.featured_closets_view_pager, "field 'featuredClosetsViewPager'");
    target.featuredClosetsPageIndicator = (CirclePageIndicator) finder.findRequiredView(source, R.id.featured_closets_page_indicator, "field 'featuredClosetsPageIndicator'");
    // The shop-all button has no field, so only its listener is attached and reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.home_items_shop_all_button, "method 'onShopAllClick'");
    view.setOnClickListener(new HomeFragment$$ViewInjector$5(target));
  }

  /**
   * Clears the ten view fields but not the listeners, which stay on the views and keep referring
   * to the fragment for as long as those views live.
   */
  public static void reset(HomeFragment target) {
    target.mainLayout = null;
    target.calloutTextView = null;
    target.heroUnitsViewPager = null;
    target.heroUnitsPageIndicator = null;
    target.popularCategoriesListView = null;
    target.itemsListView = null;
    target.marketingSpotImageView = null;
    target.marketingSpot2ImageView = null;
    target.featuredClosetsViewPager = null;
    target.featuredClosetsPageIndicator = null;
  }
}
