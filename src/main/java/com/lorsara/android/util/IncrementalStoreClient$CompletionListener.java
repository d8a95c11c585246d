/*
 * Receives the result of IncrementalStoreClient.loadPage: the loaded items with a Cursor, or the
 * error.
 */
package com.lorsara.android.util;

import com.lorsara.android.api.response.Cursor;

import java.util.List;

public interface IncrementalStoreClient$CompletionListener<T> {
	
	public abstract void onSuccess(List<T> items, Cursor cursor);
	public abstract void onFailure(Throwable error);
	
}
