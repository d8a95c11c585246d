package com.lorsara.android.ui.sell;

import android.util.Log;

import java.util.TimerTask;

/**
 * Fires 300 ms after the pointer enters a new cell, on the Timer's thread, and hands the reorder
 * to the UI thread, where the drag's state is kept.
 */
class DragGridView$2 extends TimerTask {
    final DragGridView dragGridView;

    DragGridView$2(DragGridView dragGridView) {
        this.dragGridView = dragGridView;
    }

    @Override
    public void run() {
        dragGridView.post(new Runnable() {
            @Override
            public void run() {
                Log.i("DragGridView", "move to position " + dragGridView.targetPosition);
                dragGridView.animateToTarget();
            }
        });
    }
}
