/*
 * Rebuilds its whole row on each layout pass. The previous children are detached, the adapter is
 * asked again for every position (each call is offered the old view at the same index for reuse),
 * and each child is measured and placed after the one before it. Adapter changes and every setter
 * only request a new layout, so all placing happens in onLayout.
 */
package com.lorsara.android.ui.shop;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's views out in one row, left to right, with dividerWidth pixels between them.
 * It does not scroll: views past the right edge are clipped.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int dividerWidth;
    private boolean childVerticalCenter;

    /**
     * Both a change and an invalidation lead to a full relayout, since onLayout asks the adapter
     * for every position again.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer trigger layouts of
        // this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The new adapter must not be null, because it is registered at once.
        adapter.registerDataSetObserver(dataObserver);
        requestLayout();
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        requestLayout();
    }

    public void setChildVerticalCenter(boolean center) {
        this.childVerticalCenter = center;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // No item is ever selected here, and setSelection ignores its position.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The views of the last pass are handed back to the adapter for the same positions.
        View[] oldViews = new View[getChildCount()];
        for (int i = 0; i < oldViews.length; i++) {
            oldViews[i] = getChildAt(i);
        }
        removeAllViewsInLayout();

        int count = adapter == null ? 0 : adapter.getCount();
        int height = b - t;
        int left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            // Old view i is offered only for position i; positions beyond the previous child count
            // get null, and the adapter creates a new view for them.
            View child = adapter.getView(i, i < oldViews.length ? oldViews[i] : null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // A child without layout params takes its content width and the full height.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            // The width is measured unbounded, so a child gets the width it asks for; the height
            // is bounded by this view's height minus the vertical padding.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), getPaddingTop() + getPaddingBottom(), params.height));
            // Centering uses the whole height and ignores padding: for a height of 100 and a
            // 60-pixel child, top is 20.
            int top = childVerticalCenter ? (height - child.getMeasuredHeight()) / 2 : getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // For children 80 and 120 pixels wide, dividerWidth 10 and left padding 0, they start
            // at 0 and 90, and a third child would start at 220.
            left += child.getMeasuredWidth() + dividerWidth;
        }
        invalidate();
    }
}
