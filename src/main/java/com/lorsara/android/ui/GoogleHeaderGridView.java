/*
 * addHeaderView wraps each header in a FullWidthLayout and appends it to headers. setAdapter wraps
 * the caller's adapter in a HeaderAdapter, which puts headers.size() times numColumns cells ahead
 * of the wrapped adapter's positions. onMeasure keeps numColumns equal to the grid's column count,
 * so each header keeps exactly one row. Headers may be added before or after setAdapter; after it,
 * the adapter is notified.
 */
package com.lorsara.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView with header views that each fill a whole row. The adapter is wrapped so that every
 * header takes one row of cells: the header in the first cell, stretched to the grid's width,
 * and invisible placeholders of the header's height in the others.
 */
public class GoogleHeaderGridView extends GridView {

    /**
     * Holds the FullWidthLayout containers, not the caller's views; list order is the top-down row
     * order.
     */
    private final ArrayList<View> headers = new ArrayList<View>();
    /**
     * Null until setAdapter runs, which is why addHeaderView and onMeasure check it.
     */
    private HeaderAdapter headerAdapter;

    public GoogleHeaderGridView(Context context) {
        super(context);
    }

    public GoogleHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View v) {
        FrameLayout container = new FullWidthLayout(getContext());
        // MATCH_PARENT lets the header fill its container, which is itself measured at the grid's
        // full inner width.
        container.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        headers.add(container);
        // A header added after setAdapter adds a row of cells, so getCount changes and the grid
        // must be told.
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Each call creates a new HeaderAdapter, starting at numColumns 1 until the next measure.
        // The adapter must not be null, because the constructor registers an observer on it.
        headerAdapter = new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With AUTO_FIT the column count is known only after measuring; the header rows follow it.
        if (headerAdapter != null && getNumColumns() > 0 && headerAdapter.numColumns != getNumColumns()) {
            // For example, 2 headers going from 3 to 4 columns change the header cells from 6 to
            // 8.
            headerAdapter.numColumns = getNumColumns();
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Measures its child at the grid's inner width instead of the column width.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // For example, a grid width of 1080 with 16 padding on each side gives 1048. That
            // width is forced EXACTLY, so the header spans every column instead of one.
            int width = GoogleHeaderGridView.this.getMeasuredWidth()
                    - GoogleHeaderGridView.this.getPaddingLeft() - GoogleHeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        /**
         * Starts at 1, so headerCells and the division and modulo in getView work before the first
         * measure.
         */
        int numColumns = 1;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Passes the wrapped adapter's changes on, so the grid refreshes when the underlying
            // data changes.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            // Each header fills one whole row, so 2 headers in 3 columns take positions 0 to 5.
            return headers.size() * numColumns;
        }

        @Override
        public int getCount() {
            // For example, 2 headers, 3 columns and 10 items give 16.
            return headerCells() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Positions past the header cells shift by headerCells; with 6 header cells, position
            // 7 reads item 1.
            return position < headerCells() ? null : adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header cells are disabled, so every item can be enabled only when there are no
            // headers.
            return headers.isEmpty() && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= headerCells() && adapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            // Header cells use ITEM_VIEW_TYPE_HEADER_OR_FOOTER, which is not counted here, and the
            // grid does not recycle cells of that type.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER : adapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return adapter.getView(position - headerCells(), convertView, parent);
            }
            // position / numColumns picks the row's header; in 3 columns, position 4 is in row 1,
            // the second header.
            View header = headers.get(position / numColumns);
            // Only the row's first cell returns the stored header view itself, never the
            // convertView.
            if (position % numColumns == 0) {
                return header;
            }
            // Each other cell gets a new invisible view at the header's current height, which is 0
            // until the header has been laid out.
            View placeholder = new View(parent.getContext());
            placeholder.setVisibility(View.INVISIBLE);
            placeholder.setMinimumHeight(header.getHeight());
            return placeholder;
        }
    }
}
