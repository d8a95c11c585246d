package com.lorsara.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.lorsara.android.ui.GoogleHeaderGridView;

/**
 * Header grid that is also told about its own scrolling (PullToRefreshHeaderGridView registers
 * it as the scroll listener) and keeps the vertical scroll offset in pixels.
 */
public class HeaderGridView extends GoogleHeaderGridView implements AbsListView.OnScrollListener {

    private int scrollOffset;

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View top = getChildAt(0);
        if (top == null) {
            scrollOffset = 0;
        } else {
            // Rows above the first visible one are taken to be as tall as it.
            int rowsAbove = firstVisibleItem / Math.max(1, getNumColumns());
            scrollOffset = rowsAbove * top.getHeight() + getPaddingTop() - top.getTop();
        }
    }
}
