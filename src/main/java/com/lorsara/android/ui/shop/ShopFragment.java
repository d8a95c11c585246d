package com.lorsara.android.ui.shop;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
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

import java.util.ArrayList;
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

    /**
     * Only the tabs added here are removed again, because the next section's fragment may already
     * have added its own when this view is destroyed.
     */
    private final List<ActionBar.Tab> tabs = new ArrayList<ActionBar.Tab>();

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

        for (final HomeCollection collection : collections) {
            ActionBar.Tab tab = actionBar.newTab()
                    .setText(collection.getName())
                    .setTabListener(new ActionBar.TabListener() {
                        @Override
                        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.shop_content, PaneItemCollectionFragment.newInstance(collection))
                                    .commitAllowingStateLoss();
                        }

                        @Override
                        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
                        }

                        @Override
                        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
                        }
                    });
            actionBar.addTab(tab, tabs.isEmpty());
            tabs.add(tab);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActionBar actionBar = getActivity().getActionBar();
        for (ActionBar.Tab tab : tabs) {
            if (tab.getPosition() != ActionBar.Tab.INVALID_POSITION) {
                actionBar.removeTab(tab);
            }
        }
        tabs.clear();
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
