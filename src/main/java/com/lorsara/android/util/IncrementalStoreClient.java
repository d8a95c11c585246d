/*
 * Contract for paging items of type T from a remote source into a RemoteAdapter. It counts the
 * remote total, loads count items from a Cursor with a completion callback, decides whether more
 * can load, and signals when a load starts and finishes.
 */
package com.lorsara.android.util;

import com.lorsara.android.adapter.RemoteAdapter;
import com.lorsara.android.api.response.Cursor;

public interface IncrementalStoreClient<T> {
	
	public long countRemote(RemoteAdapter<T> adapter);
	
	public void loadPage(RemoteAdapter<T> adapter,
			Cursor cursor,
			int count,
			IncrementalStoreClient$CompletionListener<T> listener);
	
	public void notifyLoadFinished(RemoteAdapter<T> adapter, Cursor cursor, Throwable throwable);
	
	public boolean canLoadMore(RemoteAdapter<T> adapter, Cursor cursor);
	
	public void notifyLoadStarted(RemoteAdapter<T> adapter, Cursor cursor);
}
