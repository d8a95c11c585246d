/*
 * Lets a horizontal scroll container hold a DragGridView while a drag inside it runs. The code
 * running the drag sets the grid with setDragGridView and turns scrolling off with
 * setScrollingEnabled(false). While scrolling is off, this view stops intercepting touches and
 * forwards each touch it receives to the grid. With scrolling on, it behaves as a plain
 * HorizontalScrollView.
 */
package com.lorsara.android.ui.sell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Extends HorizontalScrollView to only allow horizontal scroll if not currently dragging item
 */
public class DragGridHorizontalScrollView extends HorizontalScrollView {

    private DragGridView dragGridView;
    private boolean scrollingEnabled = true;

    public DragGridHorizontalScrollView(Context context) {
        super(context);
    }

    public DragGridHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragGridView(DragGridView dragGridView)
    {
        this.dragGridView = dragGridView;
    }

    public void setScrollingEnabled(boolean scrollingEnabled)
    {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;

        if (!scrollingEnabled) {
            // Forwarded before the switch, so the grid sees every action while scrolling is off;
            // dragGridView must already be set.
            dragGridView.onTouchEvent(ev);
        }

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (scrollingEnabled) {
                    handled = super.onTouchEvent(ev);
                }
                else {
                    // scrollingEnabled is false on this branch, so a down event is reported
                    // unhandled and super never sees it.
                    handled = scrollingEnabled;
                }

                break;
            default:
                // Moves and ups still reach super even while scrolling is off.
                handled = super.onTouchEvent(ev);
                break;
        }

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the events with the child grid instead of taking
        // them for scrolling.
        return (!scrollingEnabled) ? false : super.onInterceptTouchEvent(ev);
    }
}
