/*
 * Butter Knife binding for an item row's holder. inject finds the row's five views by id and
 * stores them in the holder, throwing if any is missing, and reset nulls them. The items adapter
 * calls inject once per newly inflated row and afterwards reuses the holder through the view tag.
 */
package com.lorsara.android.ui.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.NetworkImageView;
import com.lorsara.android.ui.common.StatusFlagView;

public class HomeFragment$ItemsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, HomeFragment$ItemsAdapter$ViewHolder target, Object source) {
    target.primaryImageView = (NetworkImageView) finder.findRequiredView(source, R.id.item_view_primary_image_view, "field 'primaryImageView'");
    target.nameView = (TextView) finder.findRequiredView(source, R.id.item_view_name_view, "field 'nameView'");
    target.priceView = (TextView) finder.findRequiredView(source, R.id.item_view_price_view, "field 'priceView'");
    target.originalPriceView = (TextView) finder.findRequiredView(source, R.id.item_view_original_price_view, "field 'originalPriceView'");
    target.flagView = (StatusFlagView) finder.findRequiredView(source, R.id.item_view_status_flag_view, "field 'flagView'");
  }

  public static void reset(HomeFragment$ItemsAdapter$ViewHolder target) {
    target.primaryImageView = null;
    target.nameView = null;
    target.priceView = null;
    target.originalPriceView = null;
    target.flagView = null;
  }
}
