/*
 * Binds items from its RemoteAdapter base into collection rows showing an image, name, price and
 * status flag. It also shows a struck-through original price when the item is marked down. Rows
 * are reused through a holder kept in the view's tag.
 */
package com.lorsara.android.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.util.StringUtils;

public class ItemsAdapter extends RemoteAdapter<Item> {

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ItemsAdapter$ViewHolder holder;
    if (convertView == null) {
      holder = new ItemsAdapter$ViewHolder(this);
      convertView = View.inflate(parent.getContext(), R.layout.collection_item_view, null);
      ButterKnife.inject(holder, convertView);
      convertView.setTag(holder);
    } else
      holder = (ItemsAdapter$ViewHolder) convertView.getTag();

    Item item = getItem(position);

    // The image is requested at the pixel size of the collection image dimension.
    String imageUrl = item.getPrimaryImageUrl(parent.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_image_size));
    // A null URL clears the image a recycled row showed.
    holder.primaryImageView.setImageUrl(imageUrl);

    holder.nameView.setText(item.getName());

    // A missing price counts as 0.
    int totalPrice = item.getTotalPrice() == null ? 0 : item.getTotalPrice();
    int originalPrice = item.getOriginalPrice() == null ? 0 : item.getOriginalPrice();
    holder.priceView.setText(StringUtils.formatDollars(totalPrice));
    // With a total of 15 and an original of 20, the original is shown struck through; equal
    // prices, or a missing original read as 0, hide it.
    if (originalPrice > totalPrice) {
      holder.originalPriceView.setText(StringUtils.formatDollars(originalPrice));
      // The strike flag is only ever added, never removed; a row without a markdown shows empty
      // text instead.
      holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      // A recycled row must not keep the previous item's original price.
      holder.originalPriceView.setText("");
    }

    holder.flagView.setStatusWithItem(item);

    return convertView;
  }
}
