/*
 * One avatar cell for HorizontalAvatars. It inflates the cell layout into itself and exposes
 * setters for the image URL and for the heart icon's visibility, which the avatars adapter calls
 * on each bind.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorsara.android.R;

class HorizontalAvatars$AvatarLayout extends RelativeLayout {

    private AvatarView avatarView;
    private ImageView heartView;

    final HorizontalAvatars owner;

    public HorizontalAvatars$AvatarLayout(HorizontalAvatars owner, Context context) {
        this(owner, context, null);
    }
    public HorizontalAvatars$AvatarLayout(HorizontalAvatars owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout returns it as the root, so the lookups below search this cell's
        // own children.
        View rootView = inflater.inflate(R.layout.cell_horizontal_avatar, this, true);

        avatarView = (AvatarView) rootView.findViewById(R.id.avatarView);
        heartView = (ImageView) rootView.findViewById(R.id.heartView);
    }

    //---------------------------------------------------------------------------------------------
    public void setAvatarUrl(String imageUrl) {
        avatarView.setAvatarUrl(imageUrl);
    }

    public void setHeartHidden(boolean hidden) {
        // INVISIBLE rather than GONE keeps the heart's space, so the cell's layout stays the same
        // whether the heart shows or not.
        heartView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }
}
