/*
 * Lays out an item's photos as square cells of a fixed dp size, followed by an add-photo cell and,
 * when there are few photos, blank cells. The public images list is read directly, and a null list
 * counts as no images. A cell with a local Uri shows it on white; otherwise its URL is loaded over
 * the item background.
 */
package com.lorsara.android.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lorsara.android.R;
import com.lorsara.android.ui.common.ItemImageView;
import com.lorsara.android.util.Util;

import java.util.ArrayList;

/**
 * Class used as adapter for listViews that show pictures of an item.
 */
public class ItemImageAdapter extends BaseAdapter {

  public ArrayList<ItemImageAdapter$ImageData> images;
  /**
   * Computed once, when the class loads.
   */
  public static final int imageSize = Util.dpToPx(85);

  @Override
  public int getCount() {
    int count;

    // With 3 images there are 5 cells: images at 0 to 2, add-photo at 3 and blank at 4. With 7
    // images there are 8 cells, the last being add-photo. At 10 or more images the count stops at
    // 10 and no add cell fits.
    if (getImageCount() < 5) {
      count = 5;
    }
    else if (images.size() < 10) {
      count = getImageCount() + 1;
    }
    else {
      count = 10;
    }

    return count;
  }

  public int getImageCount() {
    if (images == null) {
      return 0;
    }
    else {
      return images.size();
    }
  }

  @Override
  public Object getItem(int position) {
    return getImageData(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public ItemImageAdapter$ImageData getImageData(int i) {
    if (images == null) {
      return null;
    }
    else {
      return images.get(i);
    }
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {

    ItemImageView image;
    if (convertView == null) {
      image = new ItemImageView(viewGroup.getContext());
      image.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
    }
    else {
      image = (ItemImageView) convertView;
    }

    if (i >= getImageCount()) {

      image.setBackgroundResource(R.drawable.item_image_background);

      if (i == getImageCount()) {
        image.setImageResource(R.drawable.add_photo);
      }
      else {
        image.setImageResource(0);
      }
      image.setPlaceholderVisible(false);
    }
    else {
      // Only the first image cell shows the placeholder; the others hide it explicitly because
      // views are recycled.
      if (i == 0) {
        image.setPlaceholderVisible(true);
      }
      else {
        image.setPlaceholderVisible(false);
      }

      ItemImageAdapter$ImageData imageData = getImageData(i);

      if (imageData.uri != null) {
        image.setImageURI(imageData.uri);
        image.setBackgroundColor(Color.WHITE);
      }
      else if (imageData.url != null) {
        image.setBackgroundResource(R.drawable.item_image_background);
        image.setImageUrl(imageData.url);
        Log.d("item images", "image url: " + imageData.url);
      }
    }

    return image;
  }
}
