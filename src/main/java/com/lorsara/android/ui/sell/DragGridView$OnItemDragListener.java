/*
 * Drag callbacks for a long-press start, each animated move and release.
 */
package com.lorsara.android.ui.sell;

public interface DragGridView$OnItemDragListener {
    void onDragStarted(int position);
    void onItemMoved(int oldPosition, int newPosition);
    void onDragFinished();
}
