/*
 * Click handler set on each avatar cell; it reads the cell's tag, which is the position from the
 * adapter's last bind, and passes it to the owner's listener if one is set.
 */
package com.lorsara.android.ui.common;

import android.view.View;

class HorizontalAvatars$AvatarsAdapter$1 implements View.OnClickListener {
    final HorizontalAvatars$AvatarsAdapter adapter;

    HorizontalAvatars$AvatarsAdapter$1(HorizontalAvatars$AvatarsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.owner.actionListener != null) {
            int index = (int)view.getTag();
            adapter.owner.actionListener.onAvatarClick(index);
        }
    }
}
