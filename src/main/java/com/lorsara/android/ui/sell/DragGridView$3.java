/*
 * Finishes one reorder step when the animation from animateToTarget ends. It reports the move from
 * originPosition to targetPosition to the drag listener and shows the previously hidden cell
 * again. It then hides the cell that just moved, makes it the new draggedView and uses
 * targetPosition as the origin for the next step.
 */
package com.lorsara.android.ui.sell;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

class DragGridView$3 implements Animation.AnimationListener {
    final DragGridView dragGridView;
    final View animatedView;

    DragGridView$3(DragGridView dragGridView, View animatedView) {
        this.dragGridView = dragGridView;
        this.animatedView = animatedView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the animation drops the fill-after offset, so the view is drawn at its own
        // layout position again.
        animatedView.clearAnimation();

        if (dragGridView.dragListener != null) {
            dragGridView.dragListener.onItemMoved(dragGridView.originPosition, dragGridView.targetPosition);
        }

        // draggedView is null once ACTION_UP has ended the drag, so an animation that finishes
        // late only reports the move.
        if (dragGridView.draggedView != null) {
            dragGridView.draggedView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                animatedView.setVisibility(View.INVISIBLE);
                dragGridView.draggedView = animatedView;
            } else {
                // On API 10 and below the child is counted from the end of the list, e.g. 6
                // children and target 1 give child 4.
                View view = dragGridView.getChildAt(dragGridView.getChildCount() - dragGridView.targetPosition - 1);
                view.setVisibility(View.INVISIBLE);
                dragGridView.draggedView = view;
            }
            dragGridView.originPosition = dragGridView.targetPosition;
        }
    }
}
