/*
 * Supplies color swatches, one ColorItemView per Color, and marks as selected each color whose id
 * is in the given list of selected ids. Both lists are held as given. A null selected list means
 * nothing is marked.
 */
package com.lorsara.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lorsara.android.api.resource.Color;
import com.lorsara.android.ui.sell.ColorItemView;

import java.util.List;

public class ColorPickerAdapter extends BaseAdapter {

  private List<Color> colors;
  private List<Integer> selectedIds;
  private Context context;

  public ColorPickerAdapter(Context context, List<Color> colors, List<Integer> selectedIds) {
    this.context = context;
    this.colors = colors;
    this.selectedIds = selectedIds;
  }

  @Override
  public int getCount() {
    return colors.size();
  }

  @Override
  public Object getItem(int i) {
    if (colors == null)
      return null;

    return colors.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // The convertView is not reused; a new view is built every time.

    Color color = (Color) getItem(i);
    ColorItemView colorView = new ColorItemView(context, color);
    // Each swatch is fixed at 100 by 100 pixels, since these params take pixels, not dp.
    AbsListView.LayoutParams params = new AbsListView.LayoutParams(100, 100);
    colorView.setLayoutParams(params);


    // Selection is found by id with indexOf, which scans the whole selected list for each row.
    if (selectedIds != null && selectedIds.indexOf(color.getId()) != -1) {
      colorView.setItemSelected(true);
    }

    return colorView;
  }
}
