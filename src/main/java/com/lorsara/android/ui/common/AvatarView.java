/*
 * Shows a user's avatar as a fully rounded network image loaded through the application's shared
 * image loader. The profile icon is shown before loading and on error, and a null URL falls back
 * to the current user's avatar.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.lorsara.android.Application;
import com.lorsara.android.R;

public class AvatarView extends NetworkImageView {

  public AvatarView(Context context) {
    // Passes null attributes so both constructors run the same rounded and placeholder setup.
    this(context, null);
  }

  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setRoundedType("FULL_ROUNDED");
    setErrorImageResId(R.drawable.ic_profile);
    setDefaultImageResId(R.drawable.ic_profile);
  }

  public void setAvatarUrl(String avatarUrl) {
    if (avatarUrl != null) {
      setImageUrl(avatarUrl, Application.getInstance().getImageManager().getImageLoader());
    } else {
      // no url given, fall back to the current user's avatar
      setImageUrl(Application.getInstance().getCurrentUser().getAvatarUrl(),
          Application.getInstance().getImageManager().getImageLoader());
    }
  }
}
