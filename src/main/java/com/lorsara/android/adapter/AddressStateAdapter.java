/*
 * Feeds a spinner of address states from two parallel string arrays read from the application's
 * resources. The closed spinner shows an entry from one array, and the open list shows the entry
 * at the same position from the other. Both arrays are loaded once in the constructor, and the
 * passed context is used only to get an inflater.
 */
package com.lorsara.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsara.android.Application;
import com.lorsara.android.R;

public class AddressStateAdapter extends BaseAdapter {

  private Context context;
  /**
   * These are the open-list labels, read by position, so this array needs at least as many entries
   * as stateNames.
   */
  private String[] dropDownNames;
  private String[] stateNames;

  public AddressStateAdapter(Context context) {
    super();
    this.context = context;

    dropDownNames = Application.getInstance().getResources().getStringArray(R.array.address_state_names);
    stateNames = Application.getInstance().getResources().getStringArray(R.array.address_states);
  }

  @Override public int getCount() {
    // The count comes from stateNames alone.
    return stateNames.length;
  }

  @Override public Object getItem(int position) {
    return stateNames[position];
  }

  @Override public long getItemId(int position) {
    // Ids are one-based: position 0 gives id 1.
    return position + 1;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;

    if (view == null) {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      TextView textView = (TextView) inflater.inflate(R.layout.spinner_item_state, parent, false);
      // Gravity is set only when the view is first inflated, because a recycled view already
      // carries it.
      textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      view = textView;
    }

    TextView textView = (TextView) view;
    textView.setText(stateNames[position]);

    return view;
  }

  @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View convertedView = convertView;

    if (convertedView == null) {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertedView = inflater.inflate(R.layout.spinner_item_state, parent, false);
    }

    TextView textView = (TextView) convertedView;
    textView.setText(dropDownNames[position]);

    return convertedView;
  }
}
