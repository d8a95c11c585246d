package com.lorsara.android.ui.shop;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.service.HomeCollectionsService;
import com.lorsara.android.ui.common.PaneNavigator;
import com.lorsara.android.ui.common.TopFragment;
import com.lorsara.android.util.UIHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * The shop section: one action bar tab per home collection, each showing that collection in a
 * PaneItemCollectionFragment. The search and cart items are this fragment's; the tabs add none.
 */
public class ShopFragment extends TopFragment {

    @Inject
    HomeCollectionsService collectionsService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        setTitleRes(R.string.title_shop);

        Observable<List<HomeCollection>> observable = collectionsService.fetchHomeCollections();
        addSubscription(observable, observable.subscribe(new Action1<List<HomeCollection>>() {
            @Override
            public void call(List<HomeCollection> collections) {
                addTabs(collections);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(getActivity(), R.string.error_fetching_collections, Toast.LENGTH_SHORT).show();
            }
        }));

        loadCartItems();

        return view;
    }

    /**
     * Tab mode is set first, since the action bar calls a tab's listener only in that mode. The
     * first tab is selected even when another fragment's tabs are still there.
     */
    void addTabs(List<HomeCollection> collections) {
        ActionBar actionBar = getActivity().getActionBar();
        configureActionBar(actionBar);

        for (HomeCollection collection : collections) {
            addTab(actionBar, collection.getName(), R.id.shop_content, PaneItemCollectionFragment.newInstance(collection));
        }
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
    public boolean usesTabNavigation() {
        return true;
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public PaneNavigator.Section getSection() {
        return PaneNavigator.Section.SHOP;
    }
}
