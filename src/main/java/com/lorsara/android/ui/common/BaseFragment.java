/*
 * Base for the app's fragments: it can inject Application and CartService, cancels Rx
 * subscriptions on destroy, sets up action bar navigation and shares an options menu with a search
 * view. The menu is inflated once and all items are hidden on each prepare; menuMode holds the
 * cart size from loadCartItems and a change in it rebuilds the menu. Search focus is tracked by a
 * listener, so both focus loss and back presses clear and collapse the search.
 */
package com.lorsara.android.ui.common;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SearchView;

import com.squareup.otto.Subscribe;
import com.lorsara.android.Application;
import com.lorsara.android.Event;
import com.lorsara.android.R;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.util.UIHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.observables.AndroidObservable;

public class BaseFragment extends Fragment {
  /**
   * Filled only when shouldInject returns true and null otherwise.
   */
  @Inject public Application application;
  @Inject CartService cartService;

  /**
   * Unlike the activity's list, these are cancelled only in onDestroy, so they stay active across
   * stop and start.
   */
  private ArrayList<Subscription> subscriptions;
  protected MenuItem searchMenuItem;
  protected SearchView searchView;
  /**
   * Kept in step with the search field's focus by the listener set in initSearchView.
   */
  protected boolean searchFocused = false;

  /**
   * Last cart size passed to setMenuMode; 0 until the first cart load.
   */
  private int menuMode = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (shouldInject()) {
      Application app = (Application) getActivity().getApplication();
      app.inject(this);
    }

    // Without this the menu callbacks below are never called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (subscriptions != null) {
      for (Subscription s : subscriptions) {
        s.unsubscribe();
      }
      subscriptions.clear();
    }
  }

  public BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  public boolean shouldInject() {
    return false;
  }

  public void addSubscription(Observable<?> observable, Subscription subscription) {
    AndroidObservable.bindFragment(this, observable);

    if (subscriptions == null) {
      subscriptions = new ArrayList<Subscription>();
    }

    subscriptions.add(subscription);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The menu is shared with the activity, so only the first fragment to get here inflates it;
    // later ones would otherwise add duplicate items.
    if (menu.size() <= 0) {
      UIHelper.inflateMenu(menu, inflater);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Every item is hidden on each prepare, so a subclass must show the items it wants after
    // calling this method.
    UIHelper.hideAllItems(menu);
  }

  /**
   * Runs for back presses posted on the bus while the fragment is registered there.
   */
  @Subscribe
  public void backButtonPressed(Event.BackButtonPressed event) {
    if (searchFocused) {
      clearSearch();
    }
  }

  public void setNavigationMode(int mode) {
    if (getActivity() != null) {
      ActionBar ab = getActivity().getActionBar();
      if (ab != null) {
        ab.setNavigationMode(mode);
      }
    }
  }

  public boolean usesTabNavigation() {
    return false;
  }

  public void configureActionBar(final ActionBar actionBar) {
    int mode = usesTabNavigation() ?
        ActionBar.NAVIGATION_MODE_TABS : ActionBar.NAVIGATION_MODE_STANDARD;
    actionBar.setNavigationMode(mode);
  }

  public void removeTabs(ActionBar ab) {
    ab.removeAllTabs();
  }

  public void setActivityTitle(String title) {
    getActivity().setTitle(title);
  }

  public void setTitleRes(int resourceId) {
    setActivityTitle(getString(resourceId));
  }

  protected void loadCartItems() {
    // Depends on shouldInject having returned true, since cartService is null otherwise.
    Observable<CartService> cartItemObservable = cartService.fetchCartItems();
    addSubscription(cartItemObservable, cartItemObservable
        .subscribe(new BaseFragment$1(this), new BaseFragment$2(this))
    );
  }

  protected int getMenuMode() {
    return menuMode;
  }

  public void setMenuMode(final int mode) {
    // An unchanged value skips the menu rebuild; e.g. 2 to 2 does nothing, 2 to 3 invalidates the
    // menu. An attached activity is required.
    if (menuMode != mode) {
      menuMode = mode;
      getActivity().invalidateOptionsMenu();
    }
  }

  protected void initSearchView(MenuItem menuItem) {
    searchMenuItem = menuItem;
    searchView = (SearchView) menuItem.getActionView();

    // Looks up the platform SearchView's search button by resource name so its icon can be
    // replaced.
    final String idString = "android:id/search_button";
    int searchId = getResources().getIdentifier(idString, null, null);
    ImageView searchIcon = (ImageView) searchView.findViewById(searchId);
    searchIcon.setImageResource(R.drawable.ic_search);

    SearchManager searchManager =
        (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
    ComponentName componentName = getActivity().getComponentName();
    // Links the view to the activity's searchable configuration so submitted queries are delivered
    // to that activity.
    SearchableInfo searchInfo = searchManager.getSearchableInfo(componentName);
    searchView.setSearchableInfo(searchInfo);
    searchView.setOnQueryTextFocusChangeListener(new BaseFragment$3(this));
  }

  void clearSearch() {
    if (searchView != null) {
      // Empties the query without submitting it.
      searchView.setQuery("", false);
    }

    if (searchMenuItem != null) {
      MenuItemCompat.collapseActionView(searchMenuItem);
    }
  }

}
