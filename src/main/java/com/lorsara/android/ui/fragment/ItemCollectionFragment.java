/*
 * Shows one home collection inside a ShopCollectionView and acts as that view's host by fetching
 * pages of items through the injected collections service. The collection comes from the
 * "collection" entry of the arguments set by newInstance, or from saved state after recreation,
 * and is read in onCreateView; the view is wired up only when that entry is non-null. The options
 * menu shows search, cart and, where allowsFilter permits, a filter item that opens a filter
 * screen through FilterPresenter, whose result is applied back to collectionView in
 * onActivityResult.
 */
package com.lorsara.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.Cursor;
import com.lorsara.android.api.service.HomeCollectionsService;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.common.FilterPresenter;
import com.lorsara.android.ui.shop.ShopCollectionView;
import com.lorsara.android.util.IncrementalStoreClient$CompletionListener;
import com.lorsara.android.util.UIHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ItemCollectionFragment extends BaseFragment implements ShopCollectionView.HostFragment {

	/**
	 * Package-private so the injection adapter can assign it directly; it is null until injection
	 * has run, and loadItems depends on it.
	 */
	@Inject
	HomeCollectionsService collectionsService;

	@Inject ResourceMap resourceMap;

	/**
	 * Set in onCreateView; it stays null when the bundle has no "collection" entry, and then
	 * collectionView stays null too.
	 */
	protected HomeCollection collection;

	/**
	 * Passed to FilterPresenter both when opening the filter screen and when applying its result,
	 * so both calls see the same view.
	 */
	protected ShopCollectionView collectionView;

	/**
	 * Stores the collection under "collection", the same key that onCreateView reads and
	 * onSaveInstanceState writes.
	 */
	public static ItemCollectionFragment newInstance(HomeCollection collection) {
		ItemCollectionFragment fragment = new ItemCollectionFragment();

		Bundle bundle = new Bundle();
		bundle.putParcelable("collection", collection);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Always true here; subclasses may override shouldLoadCartItems to skip the load.
		if(shouldLoadCartItems()) {
			loadCartItems();
		}
	}

	protected boolean shouldLoadCartItems() {
		return true;
	}

	/**
	 * Hook that controls whether onPrepareOptionsMenu shows the filter item.
	 */
	protected boolean allowsFilter() {
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saving under the argument key lets onCreateView pick up the current collection instead
		// of the original arguments when the fragment is recreated.
		outState.putParcelable("collection", collection);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_collection_fragment, container, false);

		// restore from the saved state if there is one, else from the arguments
		Bundle arguments = (savedInstanceState == null) ? getArguments() : savedInstanceState;

		collection = arguments.getParcelable("collection");

		if(collection != null) {
			collectionView = (ShopCollectionView) view.findViewById(R.id.collection_view);
			collectionView.setHostFragment(this);
			collectionView.setCollection(collection);
			// Seeds the view's filters from the collection's own type, size, brand, pricing and
			// sorting settings.
			collectionView.setFilters(collection.getTypeIds(), collection.getSizeIds(), collection.getBrandIds(), collection.getPricingIds(), collection.getSortings());
		}

		return view;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		Activity activity = getActivity();

		UIHelper.showMenuItem(menu, R.id.menu_search, activity);

		if(allowsFilter()) {
			UIHelper.showMenuItem(menu, R.id.menu_filter, activity);
		}

		// The cart item carries a badge whose mode comes from getMenuMode in the base class.
		UIHelper.showMenuItemWithBadge(menu, R.id.menu_cart, activity, getMenuMode());

		// The search view is initialised after the item has been shown, using the same menu item
		// that was made visible above.
		initSearchView(menu.findItem(R.id.menu_search));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		if(item.getItemId() == R.id.menu_filter) {
			FilterPresenter.startFilterActivity(this, collection, collectionView);
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the filter request code is handled; results for any other request are ignored here.
		if(requestCode == FilterPresenter.filterRequestCode) {
			FilterPresenter.applyFilterResult(resultCode, data, collectionView);
		}
	}

	@Override
	public boolean usesTabNavigation() {
		return true;
	}


	@Override
	public void loadItems(HomeCollection collection, Cursor cursor, int limit, final IncrementalStoreClient$CompletionListener<Item> listener) {
		// Each call fetches one page of up to limit items, starting at cursor.
		Observable<PaginatedResponse<Item>> request = collectionsService.fetchItems(collection, cursor, limit);

		// The observable and its subscription are both handed to the base class through
		// addSubscription.
		addSubscription(request, request.subscribe(new Action1<PaginatedResponse<Item>>() {
			@Override
			public void call(PaginatedResponse<Item> response) {
				Application.getInstance().hideProgress();
				// Passes the page together with its after-cursor, which the listener can supply as
				// the cursor of the next loadItems call.
				listener.onSuccess(response, response.getAfterCursor());
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable e) {
				// Errors go straight to the listener.
				listener.onFailure(e);
			}
		}));
	}

	@Override
	public boolean shouldInject() { return true; }

	public ShopCollectionView getCollectionView() {
		return collectionView;
	}

}
