/*
 * Fragment that shows search results through a ShopCollectionView and acts as its host.
 * onCreateView reads the collection from the arguments and hands it to the view. loadItems, the
 * host method the view can call, fetches a page through homeCollectionsService and reports it back
 * through the listener by way of the two callback classes. The filter menu item opens the filter
 * screen for the same collection and view, and onActivityResult applies the returned filter to
 * that view. collectionView is set only in onCreateView, and only when the argument holds a
 * collection.
 */
package com.lorsara.android.ui.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.android.R;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.Cursor;
import com.lorsara.android.api.service.HomeCollectionsService;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.common.FilterPresenter;
import com.lorsara.android.util.IncrementalStoreClient$CompletionListener;
import com.lorsara.android.util.UIHelper;

import javax.inject.Inject;

import rx.Observable;

public class SearchResultsFragment extends BaseFragment
        implements ShopCollectionView.HostFragment
{

    @Inject
    HomeCollectionsService homeCollectionsService;

    private HomeCollection collection;
    @Inject
    ResourceMap resourceMap;
    private ShopCollectionView collectionView;

    /**
     * The collection is stored in both the field and the arguments. onCreateView sets the field
     * again from the argument copy, which survives recreation, while the field does not.
     */
    public static Fragment newInstance(HomeCollection collection)
    {
        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setCollection(collection);

        Bundle args = new Bundle();
        args.putParcelable("collection", collection);
        fragment.setArguments(args);

        return fragment;
    }

    public SearchResultsFragment() {}

    /**
     * Must stay true, because homeCollectionsService, used by loadItems, is set only through
     * injection.
     */
    @Override
    public boolean shouldInject() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_search_results, container, false);
        loadCartItems();

        // The field is reset from the arguments here, so a collection given only to setCollection
        // is replaced by the argument copy.
        collection = getArguments().getParcelable("collection");
        // Without a collection the view is neither looked up nor given this fragment as host, and
        // collectionView stays null.
        if (collection != null) {
            collectionView = (ShopCollectionView)rootView.findViewById(R.id.collectionView);
            collectionView.setHostFragment(this);
            collectionView.setCollection(collection);
        }

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        Activity activity = getActivity();

        UIHelper.showMenuItem(menu, R.id.filterActionBarItem, activity);
        // The cart item gets a badge whose look depends on the inherited menu mode.
        UIHelper.showMenuItemWithBadge(menu, R.id.cartActionBarItem, activity, getMenuMode());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // Only the filter item is handled here. Every other item goes to the superclass, whose
        // answer is returned.
        switch (item.getItemId()) {
            case R.id.filterActionBarItem: {
                handled = true;
                FilterPresenter.startFilterActivity(this, collection, collectionView);
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
            }
        };

        return handled;
    }

    // Loads items to fill the collection
    @Override
    public void loadItems(HomeCollection collection,
                          Cursor cursor,
                          int limit,
                          final IncrementalStoreClient$CompletionListener<Item> listener)
    {
        // Requests one page of the collection, sized by limit and starting at cursor. The request
        // is registered through addSubscription together with its subscription.
        Observable<PaginatedResponse<Item>> request = homeCollectionsService.fetchItems(collection,
                cursor, limit);

        addSubscription(request, request.subscribe(new SearchResultsFragment$1(this, listener),
                new SearchResultsFragment$2(this, listener)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the filter request code are applied; results for other request codes
        // are ignored.
        if (requestCode == FilterPresenter.filterRequestCode) {
            FilterPresenter.applyFilterResult(resultCode, data, collectionView);
        }
    }

    public void setCollection(HomeCollection collection) {
        this.collection = collection;
    }
}
