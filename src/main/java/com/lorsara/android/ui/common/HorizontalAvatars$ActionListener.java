/*
 * Callback that receives the adapter position of a tapped avatar.
 */
package com.lorsara.android.ui.common;

public interface HorizontalAvatars$ActionListener {
    void onAvatarClick(int index);
}
