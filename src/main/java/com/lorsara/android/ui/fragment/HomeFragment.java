/*
 * Home screen fragment. onCreateView inflates the layout, binds views with Butter Knife, shows
 * progress, and zips six service requests into one HomeFragment$ResponseHolder. The subscription's
 * success handler fills every section and the error handler leaves the screen. The click methods,
 * bound by the view injector, read the callout, item ids and marketing modules that the success
 * handler stored, and the three deeplink handlers ignore taps until their target has been loaded.
 */
package com.lorsara.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.Callout;
import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.api.resource.ContentModule;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.service.ClosetsService;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.api.service.ContentModuleService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.common.TopFragment;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.UIHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

import org.lucasr.twowayview.TwoWayView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func6;

public class HomeFragment extends TopFragment {

    private final String TAG = "HomeFragment";

    /**
     * The view fields are package-visible so the view injector can assign them, and they are null
     * before onCreateView and after reset.
     */
    LinearLayout mainLayout;
    TextView calloutTextView;
    ViewPager heroUnitsViewPager;
    CirclePageIndicator heroUnitsPageIndicator;
    TwoWayView popularCategoriesListView;
    TwoWayView itemsListView;
    NetworkImageView marketingSpotImageView;
    NetworkImageView marketingSpot2ImageView;
    ViewPager featuredClosetsViewPager;
    CirclePageIndicator featuredClosetsPageIndicator;

    /**
     * The injected fields are package-visible so the inject adapter can assign them.
     */
    @Inject NavigationHelper navigationHelper;
    @Inject ConfigService configService;
    @Inject ContentModuleService contentModuleService;
    @Inject ItemsService itemsService;
    @Inject ClosetsService closetsService;

    @Inject ResourceMap resourceMap;
    @Inject Application application;

    /**
     * These are written by the success handler and are null until the home response arrives.
     */
    Callout callout;
    List<Integer> itemIds;
    ContentModule marketingSpotModule;
    ContentModule marketingSpotModule2;

    /**
     * The handlers are created once per fragment and hold a reference to it so they can write its
     * fields.
     */
    private Action1<HomeFragment$ResponseHolder> onResponse = new HomeFragment$1(this);

    private Action1<Throwable> onError = new HomeFragment$2(this);

    private Func6<Callout, List<Integer>, List<Integer>, List<Item>, List<Integer>, List<Closet>, HomeFragment$ResponseHolder> responseCombiner =
        new HomeFragment$3(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this, view);
        setTitleRes(R.string.icon_logo);

        // Hidden again by onResponse on success or by onError on failure.
        application.showProgress(getActivity());

        // zip emits once, after all six sources have produced a value, and if any of them fails,
        // onError runs and nothing is bound.
        Observable<HomeFragment$ResponseHolder> observable = Observable.zip(
            configService.fetchCallout(),
            contentModuleService.fetchHeroUnits(),
            contentModuleService.fetchPopularCategories(),
            itemsService.fetchItems(5),
            contentModuleService.fetchMarketingSpots(),
            closetsService.fetchFeaturedClosets(),
            responseCombiner
        );
        // Both the observable and its subscription are handed to TopFragment's addSubscription.
        addSubscription(observable, observable.subscribe(onResponse, onError));

        loadCartItems();

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        Activity activity = getActivity();
        UIHelper.showMenuItem(menu, R.id.menu_search, activity);
        UIHelper.showMenuItemWithBadge(menu, R.id.menu_cart, activity, getMenuMode());
        initSearchView(menu.findItem(R.id.menu_search));
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public PaneNavigator.Section getSection() {
        return PaneNavigator.Section.HOME;
    }

    public void onCalloutClick(View view) {
        // callout is null until the response arrives, so earlier taps do nothing.
        if(callout != null) {
            navigationHelper.openUri(getBaseActivity(), callout.getDeeplink());
        }
    }

    public void onShopAllClick(View view) {
        navigationHelper.openShop(getBaseActivity());
    }

    public void onMarketingModuleClick(View view) {
        if(marketingSpotModule != null) {
            navigationHelper.openUri(getBaseActivity(), marketingSpotModule.getDeeplink());
        }
    }

    public void onMarketingModule2Click(View view) {
        if(marketingSpotModule2 != null) {
            navigationHelper.openUri(getBaseActivity(), marketingSpotModule2.getDeeplink());
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes straight into itemIds, the same list the items adapter shows, so
        // tapping row n opens the nth id.
        int itemId = itemIds.get(position);
        navigationHelper.openItem(getBaseActivity(), itemId, false);
    }
}
