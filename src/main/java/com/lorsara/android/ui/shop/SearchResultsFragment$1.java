/*
 * Success callback for one page of search results: it hides the progress indicator and hands the
 * page to the collection's completion listener.
 */
package com.lorsara.android.ui.shop;

import com.lorsara.android.Application;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.util.IncrementalStoreClient$CompletionListener;

import rx.functions.Action1;

class SearchResultsFragment$1 implements Action1 {

	final SearchResultsFragment fragment;

	final IncrementalStoreClient$CompletionListener listener;

	SearchResultsFragment$1(SearchResultsFragment fragment, IncrementalStoreClient$CompletionListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void call(Object response) {
		onItemsLoaded((PaginatedResponse)response);
	}

	public void onItemsLoaded(PaginatedResponse<Item> itemPaginatedResponse) {
		Application.getInstance().hideProgress();
		// The after cursor goes with the page so that the next request can continue from where
		// this page ended.
		listener.onSuccess(itemPaginatedResponse, itemPaginatedResponse.getAfterCursor());
	}
}
