/*
 * Binds a content module row. inject finds the required image view, stores it in the holder and
 * attaches the click listener; reset clears the holder's reference.
 */
package com.lorsara.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsara.android.ui.common.NetworkImageView;

public class ContentModuleAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ContentModuleAdapter$ViewHolder holder, Object source)
  {
    View view = finder.findRequiredView(source, 2131361898, "field 'image' and method 'onImageClick'");
    holder.image = ((NetworkImageView)view);
    view.setOnClickListener(new ContentModuleAdapter$ViewHolder$$ViewInjector$1(holder));
  }

  public static void reset(ContentModuleAdapter$ViewHolder holder)
  {
    // Only the reference is cleared; the click listener stays on the view.
    holder.image = null;
  }
}
