package com.lorsara.android.ui.sell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

import java.util.Timer;

/**
 * customized GridView with drag/drop capability
 */
public class DragGridView extends GridView {

	/**
	 * index of the cell the dragged item is currently over
	 */
	int targetPosition;
	
	/**
	 * index the dragged item held before its latest move
	 */
	int originPosition;

	/**
	 * view of the item being dragged
	 */
	View draggedView;

	/**
	 * rectangle for each item in the grid
	 */
	Rect itemBounds[];
	
	/**
	 * bitmap of the view being dragged
	 */
	Bitmap dragBitmap;
	
	/**
	 * current dragging view/bitmap x location
	 */
	int dragX;

	/**
	 * Always reset to 0, so the drag bitmap is drawn at the top edge.
	 */
	private int dragY;
	
	/**
	 * horizontal distance between the touch point and the left edge of the dragged item
	 */
	int touchOffsetX;

	/**
	 * true while no item is being dragged
	 */
	boolean idle = true;
	
	/**
	 * timer for triggering reorder animation after slight delay
	 */
	private Timer reorderTimer;

	/**
	 * A long press is the only thing that starts a drag.
	 */
	public DragGridView(Context context) {
		super(context);
		initLongClickListener();
	}

	private void initLongClickListener()
	{
		setOnItemLongClickListener(new DragGridView$1(this));
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		// The bitmap is recycled when a drag ends, so the overlay is drawn only while it is still
		// valid.
		if (dragBitmap != null && !dragBitmap.isRecycled())
			canvas.drawBitmap(dragBitmap, dragX - touchOffsetX, dragY, null);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Recorded before the idle check, so the long-click handler reads the latest x when
		// computing touchOffsetX.
		this.dragX = (int) ev.getX(); 
		this.dragY = 0; // vertical position is not tracked
		
		// While dragging, the grid takes the whole gesture away from its children.
		if (!idle)
			return true;
			
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		dragX = (int) ev.getX();
		dragY = 0; // vertical position is not tracked
		Log.d("touch event", "touch x: " + dragX);

		if (!idle) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				// Ends the drag: shows the hidden cell, recycles the bitmap, redraws without the
				// overlay, then notifies the listener.
				draggedView.setVisibility(View.VISIBLE);
				draggedView = null;
				if (reorderTimer != null) {
					reorderTimer.cancel();
					reorderTimer = null;
				}

				idle = true;
				
				if (dragBitmap != null && !dragBitmap.isRecycled()) {
					dragBitmap.recycle();
				}
				
				invalidate();

				if (dragListener != null) {
					dragListener.onDragFinished();
				}
				// Consumes the up, so super does not also process it.
				return true;
			
				
			case MotionEvent.ACTION_MOVE:

				// check if position has changed
				final int centerX = dragX - touchOffsetX + (draggedView.getWidth() / 2);
				// y is fixed at half the item height, so only first-row rectangles (top 0) can
				// match.
				final int centerY = draggedView.getHeight() / 2;

				Log.d("drag", "centerX: " + centerX);

				for (int i = 0; i < itemBounds.length; i++) {
					// Staying in the current target cell does not restart the timer.
					if (targetPosition != i && isInsideRect(itemBounds[i], centerX, centerY)) {
						targetPosition = i;

						// Each new cell restarts the delay, so a reorder happens only after the
						// pointer rests 300 ms in one cell.
						if (reorderTimer != null) {
							reorderTimer.cancel();
							reorderTimer = null;
						}
						reorderTimer = new Timer();
						// The TimerTask runs on the Timer's own thread and posts the reorder to the UI thread.
						reorderTimer.schedule(new DragGridView$2(this), 300);
					}	
				}
				invalidate();

				break;
				
			}
		}

		// Move events also fall through to super.
		return super.onTouchEvent(ev);
	}

	/**
	 * return true if the specific x and y are inside bounds of rectangle
	 */
	private boolean isInsideRect(Rect bounds, int x, int y) {
		// Edges are inclusive, so a point on a shared border matches both cells, and the later
		// index wins in the move loop.
		if (bounds != null && (x >= bounds.left && x <= bounds.right)
				&& (y >= bounds.top && y <= bounds.bottom))
			return true;

		return false;
	}

	/**
	 * animates the item at targetPosition into the slot of the dragged item
	 */
	final void animateToTarget() {		
		// Does nothing if the drag ended before the timer fired.
		if (!idle) {
			final View animatedView = getChildAt(targetPosition);
			if (animatedView != null) {
				// Slides the target cell onto the dragged cell's slot, e.g. dragged left 0 and
				// target left 200 gives -200.
				TranslateAnimation animation = new TranslateAnimation(0, draggedView.getLeft() - animatedView.getLeft(), 
						0, draggedView.getTop() - animatedView.getTop());

				// Keeps the cell at its end position until the listener clears the animation.
				animation.setFillAfter(true);
				animation.setDuration(300);

				animatedView.setAnimation(animation);
				animation.setAnimationListener(new DragGridView$3(this, animatedView));
			}
		}
	}

	/**
	 * create a bitmap for specific view
	 */
	public Bitmap createDragBitmap(View v) {
		v.clearFocus();
		v.setPressed(false);

		// The caching flag and background color are saved here and restored after the copy.
		final boolean willNotCache = v.willNotCacheDrawing();
		v.setWillNotCacheDrawing(false);

		// Reset the drawing cache background color to fully transparent
		// for the duration of this operation
		final int color = v.getDrawingCacheBackgroundColor();
		v.setDrawingCacheBackgroundColor(0);
		if (color != 0) {
			v.destroyDrawingCache();
		}

		v.buildDrawingCache();
		final Bitmap cacheBitmap = v.getDrawingCache();
		// Null when the cache cannot be built. draw checks for null before using dragBitmap.
		if (cacheBitmap == null) {
			v.setWillNotCacheDrawing(willNotCache);
			v.setDrawingCacheBackgroundColor(color);
			return null;
		}

		// Copied because the drawing cache is destroyed right after.
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

		// Restore the view
		v.destroyDrawingCache();
		v.setWillNotCacheDrawing(willNotCache);
		v.setDrawingCacheBackgroundColor(color);

		return bitmap;
	}

	/**
	 * Optional; every callback site checks for null.
	 */
	DragGridView$OnItemDragListener dragListener;

	/**
	 * assign listener to grid
	 */
	public void setOnItemDragListener(DragGridView$OnItemDragListener dragListener) {
		this.dragListener = dragListener;
	}
	
}
