/*
 * Shows a pull-to-refresh grid of shop items for one HomeCollection, narrowed by type, size,
 * brand, pricing and sort filters. Its ItemsAdapter calls back into it as the
 * IncrementalStoreClient. loadPage copies the collection, applies the current filters and passes
 * the request, with its completion listener, to the HostFragment, which does the fetch.
 * notifyLoadStarted and notifyLoadFinished drive the progress overlay, the pull mode and the empty
 * view. Setting a collection or new filters forces the adapter to refresh. Nothing loads until
 * setHostFragment has been called.
 */
package com.lorsara.android.ui.shop;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lorsara.android.Application;
import com.lorsara.android.adapter.ItemsAdapter;
import com.lorsara.android.adapter.RemoteAdapter;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.response.Cursor;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.ItemsView;
import com.lorsara.android.util.IncrementalStoreClient;
import com.lorsara.android.util.IncrementalStoreClient$CompletionListener;
import com.lorsara.android.util.NavigationHelper;

import java.util.List;

import javax.inject.Inject;

public class ShopCollectionView extends ItemsView implements IncrementalStoreClient<Item> {
    @Inject
    NavigationHelper navigationHelper;
    protected ItemsAdapter adapter;
    protected HomeCollection collection;
    /**
     * True from a pull-down refresh until notifyLoadFinished clears it, so notifyLoadStarted can
     * skip the blocking progress overlay.
     */
    boolean refreshing;

    /**
     * A null list means no filter on that dimension, and the copied collection keeps its own value
     * for it.
     */
    private List<Integer> filterOnTypeIDs,
            filterOnSizeIDs,
            filterOnBrandIDs,
            filterOnPricingIDs;

    /**
     * Only the first slug is used, as the single sort order.
     */
    private List<String> filterOnSortingSlugs;
    private HostFragment hostFragment;

    public ShopCollectionView(final Context context) {
        this(context, null);
    }

    public ShopCollectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(Color.WHITE);

        // keep the grid below the view with id 111
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pullToRefreshGridView.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, 111);
        pullToRefreshGridView.setLayoutParams(params);

        adapter = new ItemsAdapter();
        adapter.setClient(this);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        pullToRefreshGridView.setOnRefreshListener(refreshListener);

        // Injection runs last, so navigationHelper is still null during the earlier steps; only
        // the click listener reads it.
        Application.getInstance().inject(this);
    }

    public List<String> getFilterOnSortingSlugs() {
        return filterOnSortingSlugs;
    }

    public List<Integer> getFilterOnTypeIDs() {
        return filterOnTypeIDs;
    }

    public List<Integer> getFilterOnSizeIDs() {
        return filterOnSizeIDs;
    }

    public List<Integer> getFilterOnBrandIDs() {
        return filterOnBrandIDs;
    }

    public List<Integer> getFilterOnPricingIDs() {
        return filterOnPricingIDs;
    }

    public void setCollection(final HomeCollection collection) {
        if (collection != null) {
            this.collection = collection;
            // A null collection is ignored, which keeps the previous one and triggers no reload.
            adapter.refreshIfStale(true);
        }
    }

    /**
     * Round-trips the stored collection through a Parcel to get a separate instance, so the
     * filters never modify the stored collection. Throws NullPointerException if no collection has
     * been set.
     */
    public HomeCollection getCollectionWithFilter(){
        Parcel parcel = Parcel.obtain();
        this.collection.writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start of what writeToParcel just wrote.
        parcel.setDataPosition(0);
        HomeCollection collection = HomeCollection.CREATOR.createFromParcel(parcel);
        // Returns the Parcel to the pool once the copy has been read from it.
        parcel.recycle();

        // Example: with type IDs [3, 7] and size IDs null, the copy gets type IDs 3 and 7 and
        // keeps its original size IDs.
        if (filterOnTypeIDs != null) collection.setTypeIds(filterOnTypeIDs);
        if (filterOnBrandIDs != null) collection.setBrandIds(filterOnBrandIDs);
        if (filterOnPricingIDs != null) collection.setPricingIds(filterOnPricingIDs);
        if (filterOnSizeIDs != null) collection.setSizeIds(filterOnSizeIDs);
        if (filterOnSortingSlugs != null && filterOnSortingSlugs.size() > 0) collection.setSorting(filterOnSortingSlugs.get(0));

        return collection;

    }

    @Override
    public void loadPage(final RemoteAdapter<Item> caller, final Cursor cursor, final int pageIndex, final IncrementalStoreClient$CompletionListener<Item> completion) {
        HomeCollection collectionWithFilter = getCollectionWithFilter();
        // With no host fragment the request is dropped, and completion is not invoked here.
        if (hostFragment != null) hostFragment.loadItems(collectionWithFilter, cursor, pageIndex, completion);
    }

    @Override
    public long countRemote(final RemoteAdapter caller) {
        // Always reports 0, whatever the caller.
        return 0;
    }

    @Override
    public boolean canLoadMore(final RemoteAdapter caller, final Cursor cursor) {
        // Allows paging whenever a collection is set, whatever the cursor; notifyLoadFinished
        // reads the end of the data from caller.isExhausted.
        return collection != null;
    }

    @Override
    public void notifyLoadStarted(final RemoteAdapter caller, final Cursor cursor) {
        // Shows the overlay only for a load with no cursor that no pull-down started; loads with a
        // cursor and pull refreshes run without it.
        if (cursor == null && !refreshing) Application.getInstance().showProgress(getContext());
    }

    @Override
    public void notifyLoadFinished(final RemoteAdapter caller, final Cursor cursor, final Throwable failure) {
        refreshing = false;
        Application.getInstance().hideProgress();
        pullToRefreshGridView.onRefreshComplete();
        // Once the adapter is exhausted only pull-down stays enabled; otherwise pull-up can
        // request more items.
        pullToRefreshGridView.setMode(caller.isExhausted() ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        caller.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the count includes the new data; failure is not
        // inspected here.
        setEmptyViewVisible(caller.getCount() == 0);
    }

    public void setFilters(List<Integer> filterOnTypeIDs, List<Integer> filterOnSizeIDs, List<Integer> filterOnBrandIDs, List<Integer> filterOnPricingIDs, List<String> filterOnSortingSlugs){
        this.filterOnTypeIDs = filterOnTypeIDs;
        this.filterOnSizeIDs = filterOnSizeIDs;
        this.filterOnBrandIDs = filterOnBrandIDs;
        this.filterOnPricingIDs = filterOnPricingIDs;
        this.filterOnSortingSlugs = filterOnSortingSlugs;
        // The lists are stored by reference, not copied; the forced refresh reloads items under
        // the new filters.
        adapter.refreshIfStale(true);
    }

    public void setHostFragment(HostFragment fragment){
        this.hostFragment = fragment;
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
            // Set before refreshing so notifyLoadStarted skips the progress overlay.
            refreshing = true;
            adapter.refreshIfStale(true);
        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
            // Pull-up leaves refreshing false, so notifyLoadStarted still decides about the
            // overlay from the cursor alone.
            adapter.loadItems(false);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            final Item item = adapter.getItem(position);
            // The view must sit in a BaseActivity; any other Context type throws
            // ClassCastException here.
            final BaseActivity context = (BaseActivity)getContext();
            navigationHelper.openItem(context, item.getId(), false);
        }
    };

    public interface HostFragment {
        /**
         * Implementers get the filtered copy, the page position and the listener that receives the
         * result.
         */
        abstract void loadItems(HomeCollection currentCollection, Cursor cursor, int pageIndex, IncrementalStoreClient$CompletionListener<Item> completionListener);
    }
}
