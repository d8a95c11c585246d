/*
 * Feeds avatar URLs to the horizontal list. It keeps its own copy of the URL list, and for each
 * position it builds or recycles a cell sized and set up from the owner's current itemSize and
 * hideHeartView.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

class HorizontalAvatars$AvatarsAdapter extends BaseAdapter {

    private Context context;
    private List<String> avatarUrls;

    final HorizontalAvatars owner;

    public HorizontalAvatars$AvatarsAdapter(HorizontalAvatars owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    //---------------------------------------------------------------------------------------------
    /** Accessors */

    public void setAvatarUrls(List<String> imageUrls) {
        // The list is created on first use and refilled in place, so later changes to the caller's
        // list don't reach it; a null argument makes addAll throw.
        if (avatarUrls == null) {
            avatarUrls = new ArrayList<>();
        }
        avatarUrls.clear();
        avatarUrls.addAll(imageUrls);

        notifyDataSetChanged();
    }

    //---------------------------------------------------------------------------------------------
    /** BaseAdapter */

    @Override
    public int getCount() {
        // Before the first setAvatarUrls the count is 0, so getItem is not reached while the list
        // is null.
        return (avatarUrls == null) ? 0 : avatarUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return avatarUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new HorizontalAvatars$AvatarLayout(owner, context);

            // The click listener is attached only when a cell is created; recycled cells keep it,
            // and it reads the tag at click time.
            convertView.setOnClickListener(new HorizontalAvatars$AvatarsAdapter$1(this));
        }
        HorizontalAvatars$AvatarLayout avatarLayout = (HorizontalAvatars$AvatarLayout)convertView;

        // Tag, size, URL and heart state are set on every bind because a recycled cell still holds
        // the values of its previous position.
        avatarLayout.setTag(position);
        avatarLayout.setLayoutParams(new LinearLayout.LayoutParams(owner.itemSize, owner.itemSize));

        String avatarImageUrl = (String)getItem(position);
        avatarLayout.setAvatarUrl(avatarImageUrl);

        avatarLayout.setHeartHidden(owner.hideHeartView);

        return convertView;
    }
}
