/*
 * Starts a drag on long press. It hides the pressed cell, snapshots it as the bitmap DragGridView
 * draws under the finger, records the start position, builds each cell's rectangle for hit testing
 * in onTouchEvent and then notifies the drag listener. A position past the last child leaves the
 * grid idle.
 */
package com.lorsara.android.ui.sell;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.lorsara.android.adapter.ItemImageAdapter;

class DragGridView$1 implements AdapterView.OnItemLongClickListener {
    final DragGridView dragGridView;

    DragGridView$1(DragGridView dragGridView) {
        this.dragGridView = dragGridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // e.g. with 5 children, position 5 or higher has no cell to drag.
        if (position > dragGridView.getChildCount() - 1) {
            dragGridView.idle = true;
        } else {
            dragGridView.idle = false;
            dragGridView.originPosition = position;
            dragGridView.targetPosition = position;
            dragGridView.draggedView = view;
            dragGridView.draggedView.setVisibility(View.INVISIBLE);
            // createDragBitmap can return null, and draw then skips the bitmap.
            dragGridView.dragBitmap = dragGridView.createDragBitmap(view);

            // Columns come from grid width over cell width, e.g. 400 / 100 = 4 columns.
            int columnCount = dragGridView.getWidth() / view.getWidth();
            // e.g. position 6 with 4 columns of 100 px gives itemX = 200.
            int itemX = (position % columnCount) * view.getWidth();
            int itemY = (position / columnCount) * view.getHeight();

            // dragX is the last touch x the grid recorded, so the finger's offset inside the cell
            // is kept while the bitmap follows it.
            dragGridView.touchOffsetX = dragGridView.dragX - itemX;

            // build item rectangles
            int cellCount = ((ItemImageAdapter)dragGridView.getAdapter()).getImageCount();
            // One rectangle per image from the adapter's getImageCount, not per child view.
            dragGridView.itemBounds = new Rect[cellCount];
            // getHorizontalSpacing needs API 16; older devices use a gap of 0.
            final int hspacing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? dragGridView.getHorizontalSpacing() : 0;
            for (int i = 0; i < dragGridView.itemBounds.length; i++) {
                // e.g. cell width 100, spacing 10 and 4 columns: i = 5 gives x 110 to 210 in the
                // second row.
                int boundsX = (view.getWidth() + hspacing) * (i % columnCount);
                int boundsY = (i / columnCount) * view.getHeight();
                dragGridView.itemBounds[i] = new Rect(boundsX, boundsY, boundsX + view.getWidth(), boundsY + view.getHeight());
            }

            if (dragGridView.dragListener != null) {
                dragGridView.dragListener.onDragStarted(position);
            }
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
