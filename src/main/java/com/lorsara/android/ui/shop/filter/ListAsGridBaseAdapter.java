package com.lorsara.android.ui.shop.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Shows sectioned items as a grid inside a list: every section gets a header row
 * followed by rows of up to {@link #getColumnCount()} items.
 */
public abstract class ListAsGridBaseAdapter extends BaseAdapter {
    private int columnCount;
    private int backgroundRes;
    private Context context;

    public final int getColumnCount() {
        return columnCount;
    }

    /**
     * Must be positive; getView divides the parent width by it.
     */
    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        notifyDataSetChanged();
    }

    /**
     * Create grid list adapter
     *
     * @param context          context used to create row layouts
     */
     public ListAsGridBaseAdapter(Context context) {
        // -1 means no row background; createRow applies only positive ids.
        backgroundRes = -1;
        this.context = context;

        this.columnCount = 5;
    }

    /**
     * Returns the amount of sections in grid
     *
     * @return section count
     */
    public abstract int getSectionCount();

    /**
     * Returns item count for provided section
     *
     * @param section section index
     * @return item count
     */
    public abstract int getSectionItemCount(int section);

    /**
     * Returns the left and right padding of each item
     *
     * @return padding
     */
    public abstract int getItemPadding();

    /**
     * Returns a section row view
     *
     * @param section section index
     * @param convertView View to bind
     * @param parent parent of the section view
     */
    protected abstract View getSectionView(int section, View convertView, ViewGroup parent);

    /**
     * Returns item view by section number and index number
     *
     * @param section section index
     * @param index item position in section
     * @param convertView View to bind
     * @param parent parent item view
     */
    protected abstract View getItemView(int section, int index, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;

        for (int section = 0; section < getSectionCount(); section++) {
            // A section takes one header row plus ceil(items / columns) item rows: 7 items in 5
            // columns give 3 rows, and an empty section gets just its header.
            count += ((int) Math.ceil(getSectionItemCount(section) * 1f / getColumnCount())) + 1;
        }

        return count;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Getting position details
        boolean isSection = false;
        int dataPosition = 0;
        int rowNumber = 0;
        int lastOffset = 0;

        // lastOffset is the list position of the current section's header.
        for (int section = 0; section < getSectionCount(); section++) {
            // Special case, if position is equal to offset
            if (lastOffset == position) {
                dataPosition = section; // We need have to know which section it is
                isSection = true;
                break;
            }

            int offset = (int) Math.ceil(getSectionItemCount(section) * 1f / getColumnCount());
            // Example with 5 columns and 7 items per section: positions 0-2 are section 0, 3 is
            // section 1's header, and 5 is section 1, rowNumber 1.
            if (position < offset + 1 + lastOffset) {

                dataPosition = section;
                rowNumber = position - lastOffset - 1;

                break;
            } else {
                lastOffset += offset + 1;
            }
        }

        // Getting view
        if (isSection) {
            // Header views carry a tag and item rows do not; only tagged views are offered back to
            // getSectionView.
            View v = getSectionView(dataPosition, convertView != null ? (convertView.getTag() != null ? convertView : null) : null, parent);
            // Set after getSectionView, so any tag it sets is replaced; this marks the view as a
            // header for reuse.
            v.setTag(Integer.valueOf(0));
            return v;
        }

        LinearLayout rowView;

        int width = 0;
        if (parent != null) width = parent.getWidth()/columnCount;
        else if (convertView != null) width = convertView.getWidth()/columnCount;

        // Only untagged views are item rows and can be refilled.
        if (convertView != null && convertView.getTag() == null) {
            rowView = (LinearLayout) convertView;
            fillRow(dataPosition, rowNumber, parent, rowView, width);
        } else {
            rowView = createRow(dataPosition, rowNumber, parent, width);
        }
        return rowView;
    }

    /**
     * Fill the ready item linear layout row with data
     * @param dataPosition section position
     * @param rowNumber row number, not item number
     * @param parent parent view group
     * @param rowView row layout to fill
     * @param width column width
     */
    private void fillRow(int dataPosition, int rowNumber, ViewGroup parent, LinearLayout rowView,
                         int width) {
        // A recycled row may have fewer children than columns (a short last row) and gains the
        // missing ones here.
        for (int i = 0; i < columnCount; i++) {
            View v;
            int index = i + columnCount * rowNumber;
            View tmpView = rowView.getChildAt(i);

            if (index < getSectionItemCount(dataPosition)) {
                v = getItemView(dataPosition, index, tmpView == null ? null : tmpView, parent);
                if (tmpView == null) rowView.addView(v);

                v.setVisibility(View.VISIBLE);
                v.setPadding(getItemPadding(), 0, getItemPadding(), 0);
            } else if (tmpView != null) { // hide
                // INVISIBLE keeps the empty cell's space, so the remaining items stay in their
                // columns.
                tmpView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private LinearLayout createRow(int dataPosition, int rowNumber, ViewGroup parent,
                                   int columnWidth) {
        LinearLayout rowView = new LinearLayout(context);
        rowView.setLayoutParams(new AbsListView.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        if (backgroundRes > 0) rowView.setBackgroundResource(backgroundRes);
        rowView.setOrientation(LinearLayout.HORIZONTAL);

        // Add all row views
        for (int i = 0; i < columnCount; i++) {
            View v;
            int index = i + columnCount * rowNumber;

            // A section's last row is built with only its remaining items.
            if (index < getSectionItemCount(dataPosition)) {
                v = getItemView(dataPosition, index, null, parent);
                v.setVisibility(View.VISIBLE);
                v.setPadding(getItemPadding(), 0, getItemPadding(), 0);

                rowView.addView(v);
            }
        }
        return rowView;
    }
}
