/*
 * Error callback for a page request: it casts the untyped Action1 argument to Throwable and passes
 * it to the completion listener's onFailure.
 */
package com.lorsara.android.ui.shop;

import com.lorsara.android.util.IncrementalStoreClient$CompletionListener;

import rx.functions.Action1;

class SearchResultsFragment$2 implements Action1 {

	final SearchResultsFragment fragment;

	final IncrementalStoreClient$CompletionListener listener;

	SearchResultsFragment$2(SearchResultsFragment fragment, IncrementalStoreClient$CompletionListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void call(Object error) {
		onError((Throwable)error);
	}

	public void onError(Throwable throwable) {
		listener.onFailure(throwable);
	}
}
