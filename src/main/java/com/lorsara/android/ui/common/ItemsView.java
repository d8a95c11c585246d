/*
 * Builds a scrolling grid of items with pull-to-refresh at the top, plus a centered "nothing to
 * see" text that can be laid over the grid. The constructor creates the pull-to-refresh wrapper,
 * gives both of its loading layouts the loader animation with no text, and sizes the inner
 * HeaderGridView's columns in dp. It then centers the indicator images and adds the text view
 * last, so the text draws above the grid. Callers use getGridView or
 * getPullToRefreshHeaderGridView to attach adapters and listeners, and setEmptyViewVisible to
 * switch the text on or off.
 */
package com.lorsara.android.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lorsara.android.R;
import com.lorsara.android.util.Util;

import java.util.ArrayList;

public class ItemsView extends RelativeLayout {
	protected Activity activity;

	protected PullToRefreshHeaderGridView pullToRefreshGridView;
	protected HeaderGridView gridView;
	private TextView emptyView;
	
	/**
	 * Both sizes are in dp and are converted to pixels with Util.dpToPx before the grid gets them.
	 */
	private final int columnWidth = 150;
	private final int spacing = 10;
	
	public ItemsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pullToRefreshGridView = new PullToRefreshHeaderGridView(context, Mode.PULL_FROM_START);
		pullToRefreshGridView.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		pullToRefreshGridView.setLayoutParams(params);
		addView(pullToRefreshGridView);
 
        // The proxy for the start (header) layout only; setting the labels to null leaves the
        // animated drawable as the only indicator.
        ILoadingLayout startLabels = pullToRefreshGridView.getLoadingLayoutProxy(true,  false);
		startLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.loader_animation));
        startLabels.setPullLabel(null);
        startLabels.setRefreshingLabel(null);
        startLabels.setReleaseLabel(null);
        
        // The end (footer) layout gets the same drawable and empty labels, so the two indicators
        // look alike.
        ILoadingLayout endLabels = pullToRefreshGridView.getLoadingLayoutProxy(false, true);
        endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.loader_animation));
        endLabels.setPullLabel(null);
        endLabels.setRefreshingLabel(null);
        endLabels.setReleaseLabel(null);
 
        gridView = (HeaderGridView) pullToRefreshGridView.getRefreshableView();
        // MATCH_PARENT is -1, the same value as GridView.AUTO_FIT, so the column count follows
        // from the width: on a 360dp-wide view, 150dp columns with 10dp spacing give 2 columns
        // (2*150+10 = 310 fits, 3 columns need 470).
        gridView.setNumColumns(FrameLayout.LayoutParams.MATCH_PARENT);
        gridView.setColumnWidth(Util.dpToPx(columnWidth));
        gridView.setHorizontalSpacing(Util.dpToPx(spacing));
        gridView.setVerticalSpacing(Util.dpToPx(spacing));
        gridView.setBackgroundColor(Color.WHITE);
        
        
        // Lets rows scroll through any padding instead of being cut off at its edge.
        gridView.setClipToPadding(false);
                
        // Center the pull-to-refresh indicator images within their containers
        final ArrayList<View> views = findViewsWithId(pullToRefreshGridView, R.id.pull_to_refresh_image);
        // The search covers the whole pull-to-refresh tree, so both the header and the footer
        // image are found; each parent must be a FrameLayout or the cast throws.
        for (View v: views) {
        	FrameLayout parent = (FrameLayout) v.getParent();
        	parent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        


        if (emptyView == null) {
            emptyView = new TextView(getContext());
            // Shares the grid's fill-parent params, so when visible the text covers the whole grid
            // area.
            emptyView.setLayoutParams(params);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setVisibility(INVISIBLE);
        	emptyView.setText(R.string.nothingToSee);
        	emptyView.setBackgroundColor(Color.WHITE);
        	addView(emptyView);
        }
        
        
        
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public PullToRefreshHeaderGridView getPullToRefreshHeaderGridView() {
		return pullToRefreshGridView;
	}

	public HeaderGridView getGridView() {
		return gridView;
	}

	/**
	 * Depth-first search: a group's matching descendants are added before the group itself, and an
	 * empty list comes back when nothing matches.
	 */
	private ArrayList<View> findViewsWithId(ViewGroup root, int id) {
	   ArrayList<View> childrenList = new ArrayList<View>();

	   int childCount = root.getChildCount();
	   for (int i=0; i<childCount; i++) {
	      View child = root.getChildAt(i);

	      if (child instanceof ViewGroup) {
	    	  childrenList.addAll(findViewsWithId((ViewGroup)child, id));
	      }

	  	  // The int id is boxed and compared by value with the boxed id argument.
	  	  Integer comparedId = child.getId();
	  	  if (comparedId != null && comparedId.equals(id)) {
	      		childrenList.add(child);
	  	  }

	   }

	   return childrenList;
	}

	
	/**
	 * INVISIBLE keeps the view in the layout, so toggling does not trigger a relayout of the grid.
	 */
	public void setEmptyViewVisible(boolean visible) {
		if (visible) {
			emptyView.setVisibility(VISIBLE);
		} else {
			emptyView.setVisibility(INVISIBLE);
		}
		
	}
}
