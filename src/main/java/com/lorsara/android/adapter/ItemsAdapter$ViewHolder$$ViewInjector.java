/*
 * Binds an item collection row's views into its holder. inject looks up the image, name, price,
 * original price and status flag views by id and casts each to its field's type; each lookup is
 * required and fails if that view is absent. reset sets all five fields back to null.
 */
package com.lorsara.android.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.StatusFlagView;

public class ItemsAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ItemsAdapter$ViewHolder holder, Object source)
  {
    holder.primaryImageView = ((NetworkImageView)finder.findRequiredView(source, 2131361903, "field 'primaryImageView'"));
    holder.nameView = ((TextView)finder.findRequiredView(source, 2131361909, "field 'nameView'"));
    holder.priceView = ((TextView)finder.findRequiredView(source, 2131361910, "field 'priceView'"));
    holder.originalPriceView = ((TextView)finder.findRequiredView(source, 2131361911, "field 'originalPriceView'"));
    holder.flagView = ((StatusFlagView)finder.findRequiredView(source, 2131361908, "field 'flagView'"));
  }

  public static void reset(ItemsAdapter$ViewHolder holder)
  {
    holder.primaryImageView = null;
    holder.nameView = null;
    holder.priceView = null;
    holder.originalPriceView = null;
    holder.flagView = null;
  }
}
