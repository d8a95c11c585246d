package com.lorsara.android.ui;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled to within a screenful of its end. The first
 * page is requested by the owner, so no more are asked for until notifyPageLoaded reports it;
 * after the last page, none are.
 *
 * @param <T> the cursor that names the next page
 */
public abstract class InfiniteScrollListener<T> implements AbsListView.OnScrollListener {

    private boolean loading = true;
    private boolean lastPage;
    private T after;
    private int pageSize;

    public abstract void onLoadMore(T after, int pageSize);

    public void notifyPageLoaded(T after, int pageSize, boolean lastPage) {
        this.after = after;
        this.pageSize = pageSize;
        this.lastPage = lastPage;
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loading && !lastPage && firstVisibleItem + 2 * visibleItemCount >= totalItemCount) {
            loading = true;
            onLoadMore(after, pageSize);
        }
    }
}
