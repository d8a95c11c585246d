/*
 * Shows a list of cart items by binding each Item to a CartItemView and passing down one shared
 * flag that says whether rows can be deleted. The list is held by reference, so changes to it
 * appear once the adapter is asked to redraw.
 */
package com.lorsara.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorsara.android.api.resource.Item;
import com.lorsara.android.ui.checkout.CartItemView;

import java.util.List;

public class CartItemsArrayAdapter extends BaseAdapter {

  private Context context;
  private List<Item> items;
  private boolean deletable = false;

  public CartItemsArrayAdapter(List<Item> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CartItemView cartItemView;

    if (convertView == null) {
      cartItemView = new CartItemView(context);
    } else {
      cartItemView = (CartItemView) convertView;
    }

    Item item = (Item) getItem(position);
    cartItemView.setItem(item);
    // The flag is applied at bind time, so rows already on screen change only when they are bound
    // again.
    cartItemView.setDeletable(deletable);

    return cartItemView;
  }

  public void setDeletable(boolean deletable) {
    this.deletable = deletable;
  }

}
