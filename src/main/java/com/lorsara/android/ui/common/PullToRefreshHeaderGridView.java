/*
 * A pull-to-refresh wrapper whose refreshable view is a HeaderGridView, pulled vertically. It
 * creates an InternalGridView that routes empty-view calls through the wrapper. It also tightens
 * the pull-start check so that a scrolled grid does not start a refresh.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

import com.lorsara.android.R;

public class PullToRefreshHeaderGridView extends PullToRefreshAdapterViewBase {
	public PullToRefreshHeaderGridView(Context context, Mode mode) {
 		super(context, mode);
 	}
	
	public FrameLayout getLoadingLayout() {
		return getHeaderLayout();
	}

 	// Not ready to pull once the grid has scrolled further than the touch slop
 	@Override
 	protected boolean isReadyForPullStart() {
 		// The base class decides first; a true result is then cancelled if the grid's scroll
 		// offset is past the touch slop. For example, with a slop of 24px and an offset of 30, no
 		// pull starts.
 		boolean returnValue = super.isReadyForPullStart();
 
 		if (returnValue) {
 			HeaderGridView hgv = (HeaderGridView) getRefreshableView();
 			int top = hgv.getScrollOffset();
 			final int slop = ViewConfiguration.get(hgv.getContext()).getScaledTouchSlop();

 			if(top > slop) {
 				returnValue = false;
 			}
 		}
 
 		return returnValue;
 	}

 	@Override
 	public final Orientation getPullToRefreshScrollDirection() {
 		return Orientation.VERTICAL;
 	}
 
    protected final InternalGridView createInternalGridView(Context context, AttributeSet attrs) {
        final InternalGridView gv = new InternalGridView(this, context, attrs);

        // The grid is passed to setOnScrollListener, so it receives the scroll callbacks that the
        // wrapper forwards.
        setOnScrollListener(gv);
        // A fixed id lets the grid be found again by id and lets its view state be saved and
        // restored.
        gv.setId(R.id.gridview);
        return gv;
    }
 	
	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createInternalGridView(context, attrs);
	}
	
	/**
	 * setEmptyView is sent to the owning wrapper, and setEmptyViewInternal reaches the grid's own
	 * setEmptyView, so the two calls never loop into each other.
	 */
	static class InternalGridView extends HeaderGridView implements EmptyViewMethodAccessor {
		
		final PullToRefreshHeaderGridView owner;
		
		public InternalGridView(final PullToRefreshHeaderGridView owner, Context context, AttributeSet attrs) {
			super(context, attrs);
			this.owner = owner;
		}
		
		@Override
		public void setEmptyView(View emptyView) {
			owner.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}

	}

}
