/*
 * Fetches a list in pages through an IncrementalStoreClient and shows it as adapter items,
 * appending each page to `items` and keeping the returned cursor for the next request. Reading an
 * item near the end of the list starts the next page load on its own, while `loadItems(true)`
 * starts again from the first page and replaces the list. A reply is applied only if its request
 * is still the latest one, which is checked through `lastLoadTime`. The client is told when each
 * load starts and finishes.
 */
package com.lorsara.android.adapter;

import android.app.Fragment;
import android.widget.BaseAdapter;

import com.lorsara.android.api.response.Cursor;
import com.lorsara.android.util.IncrementalStoreClient;
import com.lorsara.android.util.IncrementalStoreClient$CompletionListener;

import java.util.ArrayList;
import java.util.List;

public abstract class RemoteAdapter<T> extends BaseAdapter {
	/**
	 * Reading any of the last eight loaded items starts the next page; with 30 items, positions 22
	 * to 29 prefetch.
	 */
	private final int prefetchDistance = 8;	
	/**
	 * Set when a request is sent and cleared by its reply; it blocks a second append-load but not
	 * a new query.
	 */
	boolean loading;
    /**
     * Time the latest request was sent; each reply compares it with its own captured time, so
     * replies from replaced requests are ignored.
     */
    long lastLoadTime;
    protected ArrayList<T> items;
    /**
     * Cursor returned by the last applied page; a null value means the next load starts at the
     * first page.
     */
    Cursor cursor;
    /**
     * Set when the client refuses more loads or a page comes back with no next cursor.
     */
    boolean exhausted;
    IncrementalStoreClient<T> client;

    public boolean isEnabled(int position) {
    	return true;
    }

    public boolean areAllItemsEnabled() {
    	return true;
    }
    
    public boolean isExhausted() {
        return exhausted;
    }

    public void setClient(IncrementalStoreClient<T> client) {
        this.client = client;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : getItemAt(position, true);
    }

	/**
	 * Positions at or past the end give null, and `items` must already be non-null here; getItem
	 * checks that before calling.
	 */
	public T getItemAt(int position, boolean prefetch) {
		T item;
		
	    if (position >= items.size()) {
		    item = null;
	    } else {
	        item = items.get(position);
	        // Example: 12 items with prefetch distance 8 give prefetchFrom 4, so reading position
	        // 4 or later loads more unless a load is running or the list is exhausted.
	        int prefetchFrom = getCount() - prefetchDistance;
	        if (prefetch && !loading && !exhausted && position >= prefetchFrom) {
	            loadItems(false);
	        }
	    }
	    
	    return item;
	}
    
	@Override
    public long getItemId(int position) {
        return position;
    }

    private long getRequestToken() {
        if (client != null) {
            client.countRemote(this);
        }
        return 0L;
    }

    private boolean isCurrent(long requestToken) {
        return false;
    }

    /**
     * Since isCurrent returns false for any token, each call reloads from the first page and
     * returns true; `force` only decides whether the client's countRemote is called first.
     */
    public boolean refreshIfStale(boolean force) {
        boolean stale = !isCurrent(force ? 0 : getRequestToken());

        if (stale) {
            loadItems(true);
        }
        
        return stale;
    }

    public void loadItems(boolean isNewQuery) {
        // A new query goes ahead even during a load; the earlier reply is then dropped because its
        // time no longer matches lastLoadTime.
        if (loading && !isNewQuery) {
			return;
        }

        // Local copy of the cursor for this request; a new query uses null so the first page is
        // asked for, and the callbacks read this copy rather than the field.
        final Cursor cursor = isNewQuery ? null : this.cursor;

        if (client != null && !client.canLoadMore(this, cursor)) {
            exhausted = true;
            return;
        }

        loading = true;
        final long time = lastLoadTime = System.currentTimeMillis();

        // Loading from the first page clears the exhausted flag left by an earlier list.
        if (cursor == null) {
            exhausted = false;
        }

        IncrementalStoreClient$CompletionListener completionListener = new IncrementalStoreClient$CompletionListener() {
            @SuppressWarnings({"unchecked", "rawtypes"})
			@Override
            public void onSuccess(List itemsList, Cursor nextCursor) {
            	// When the client is a Fragment, replies that arrive after it is detached are
            	// ignored.
            	boolean fragAttached = (!(client instanceof Fragment) || ((Fragment) client).isAdded());
                if (fragAttached && client != null && loading && lastLoadTime == time) {                	
                     RemoteAdapter.this.cursor = nextCursor;
                    exhausted = nextCursor == null;
                    // A null request cursor means this was a first page, so the list is replaced
                    // by a copy of the page; otherwise the page is appended.
                    if (cursor == null) {
                        items = new ArrayList(itemsList);
                    } else {
                        items.addAll(itemsList);
                    }
                    loading = false;
                    client.notifyLoadFinished(RemoteAdapter.this, cursor, null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Only the latest request clears `loading`, but the client is told of every
                // failure, even a stale one.
                if (lastLoadTime == time) {
                    loading = false;
                }
                if (client != null) {
                    client.notifyLoadFinished(RemoteAdapter.this, cursor, e);
                }
            }
        };

        if (client != null) {
            client.notifyLoadStarted(this, cursor);
            // Pages are requested 20 items at a time.
            client.loadPage(this, cursor, 20, completionListener);
        }
    }
}
