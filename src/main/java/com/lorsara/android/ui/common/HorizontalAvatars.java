/*
 * Horizontal strip of square avatar images, each with an optional heart icon. It hosts a
 * HorizontalListView fed by an avatars adapter. The adapter reads itemSize and hideHeartView from
 * this view each time it binds a cell, and reads actionListener on each tap. The setters change
 * those fields and call notifyDataSetChanged so visible cells rebind.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorsara.android.ui.shop.HorizontalListView;
import com.lorsara.android.util.Util;

import java.util.List;

public class HorizontalAvatars extends LinearLayout {

    /**
     * The constructor replaces these initial values with Util.dpToPx of the same numbers.
     */
    private int marginBetweenItems = 10;
    int itemSize = 30;
    boolean hideHeartView = true;

    private HorizontalListView listView;
    private HorizontalAvatars$AvatarsAdapter avatarsAdapter;

    HorizontalAvatars$ActionListener actionListener;

    //---------------------------------------------------------------------------------------------

    public HorizontalAvatars(Context context) {
        this(context, null);
    }
    public HorizontalAvatars(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public HorizontalAvatars(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        marginBetweenItems = Util.dpToPx(10);
        itemSize = Util.dpToPx(30);

        // content container
        listView = new HorizontalListView(getContext(), null);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setChildVerticalCenter(true);
        addView(listView);

        // The divider width sets the gap between cells.
        listView.setDividerWidth(marginBetweenItems);

        avatarsAdapter = new HorizontalAvatars$AvatarsAdapter(this, getContext());
        listView.setAdapter(avatarsAdapter);
    }

    //---------------------------------------------------------------------------------------------
    /** Accessors */

    public void setAvatarUrls(List<String> imageUrls) {
        avatarsAdapter.setAvatarUrls(imageUrls);
    }

    /**
     * The value goes to the list as is, without the dpToPx conversion the constructor applies.
     */
    public void setMarginBetweenItems(int marginBetweenItems) {
        this.marginBetweenItems = marginBetweenItems;

        listView.setDividerWidth(this.marginBetweenItems);
    }

    public void setItemWidthAndHeight(int itemSize) {
        this.itemSize = itemSize;

        avatarsAdapter.notifyDataSetChanged();
    }

    public void setActionListener(HorizontalAvatars$ActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * The default of true hides the heart in every cell; a change takes effect when the cells
     * rebind.
     */
    public void setHideHeartView(boolean hidden) {
        this.hideHeartView = hidden;
        avatarsAdapter.notifyDataSetChanged();
    }
}
