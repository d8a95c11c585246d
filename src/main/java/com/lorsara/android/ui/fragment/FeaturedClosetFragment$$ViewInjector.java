/*
 * ButterKnife view binding for FeaturedClosetFragment. inject looks up each required view in the
 * inflated source, stores it in the fragment's package-private fields and attaches a click
 * listener. Three item images each get their own handler, while three seller views share
 * onSellerClick. reset nulls the stored view fields so the fragment stops holding views.
 */
package com.lorsara.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.NetworkImageView;

/**
 * A class used by ButterKnife to inject views and listeners into the sub component.
 */
public class FeaturedClosetFragment$$ViewInjector {
  /** Finds and injects views into a subcomponent for {@link FeaturedClosetFragment}. */
  public static void inject(final Finder finder, final FeaturedClosetFragment target, Object source) {

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.item_image_view, "field 'itemImageView' and method 'onItemImageClick'");
    target.itemImageView = (NetworkImageView) view;
    view.setOnClickListener(new FeaturedClosetFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.item2_image_view, "field 'item2ImageView' and method 'onItem2ImageClick'");
    target.item2ImageView = (NetworkImageView) view;
    view.setOnClickListener(new FeaturedClosetFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.item3_image_view, "field 'item3ImageView' and method 'onItem3ImageClick'");
    target.item3ImageView = (NetworkImageView) view;
    view.setOnClickListener(new FeaturedClosetFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.seller_image_view, "field 'sellerImageView' and method 'onSellerClick'");
    target.sellerImageView = (NetworkImageView) view;
    view.setOnClickListener(new FeaturedClosetFragment$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.seller_name_text_view, "field 'sellerNameTextView' and method 'onSellerClick'");
    target.sellerNameTextView = (TextView) view;
    view.setOnClickListener(new FeaturedClosetFragment$$ViewInjector$5(target));
    // The location text is stored but gets no listener. Its container, looked up next, takes the
    // seller click and is never kept in a field.
    view = finder.findRequiredView(source, R.id.seller_location_text_view, "field 'sellerLocationTextView'");
    target.sellerLocationTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.seller_location_container, "method 'onSellerClick'");
    view.setOnClickListener(new FeaturedClosetFragment$$ViewInjector$6(target));
  }

  /** Resets state of the injected views. */
  public static void reset(FeaturedClosetFragment target) {
    // Only the view fields are cleared. The listeners stay on the views, and navigationHelper is
    // left untouched.
    target.itemImageView = null;
    target.item2ImageView = null;
    target.item3ImageView = null;
    target.sellerImageView = null;
    target.sellerNameTextView = null;
    target.sellerLocationTextView = null;
  }
}
