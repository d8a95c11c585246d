/*
 * A click listener that passes each click let through by its debouncing base class to the holder's
 * onImageClick, along with the clicked view.
 */
package com.lorsara.android.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContentModuleAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener
{
  final ContentModuleAdapter$ViewHolder holder;

  ContentModuleAdapter$ViewHolder$$ViewInjector$1(ContentModuleAdapter$ViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public void doClick(View view)
  {
    this.holder.onImageClick(view);
  }
}
