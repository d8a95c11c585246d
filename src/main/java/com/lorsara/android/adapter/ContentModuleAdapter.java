/*
 * Shows content modules in a TwoWayView, one image per module id. The constructor injects the
 * ResourceMap and NavigationHelper, so both are set before any getView. For each row, getView
 * resolves the module at that position into the holder. It then sizes the image from the module's
 * dp dimensions plus a trailing gap.
 */
package com.lorsara.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.ContentModule;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.Util;

import java.util.List;

import javax.inject.Inject;

import org.lucasr.twowayview.TwoWayView;

public class ContentModuleAdapter extends ArrayAdapter<Integer> {

  @Inject ResourceMap resourceMap;
  @Inject NavigationHelper navigationHelper;

  /**
   * The gap, in dp, after each image, applied as right padding; a change shows only on rows bound
   * afterwards.
   */
  private int spacing = 0;

  public ContentModuleAdapter(Context context, List<Integer> contentModuleIds) {
    super(context, R.layout.fragment_content_module, contentModuleIds);
    Application.getInstance().inject(this);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ContentModuleAdapter$ViewHolder holder;
    if (convertView == null) {
      Integer contentModuleId = getItem(position);
      ContentModule contentModule = resourceMap.getContentModule(contentModuleId);
      // A new row takes its module when its holder is created.
      holder = new ContentModuleAdapter$ViewHolder(this, contentModule);

      convertView = View.inflate(parent.getContext(), R.layout.fragment_content_module, null);
      ButterKnife.inject(holder, convertView);
      convertView.setTag(holder);
    } else {
      holder = (ContentModuleAdapter$ViewHolder)convertView.getTag();
      // A recycled row shows, and opens, the module at its new position.
      holder.module = resourceMap.getContentModule(getItem(position));
    }

    ContentModule module = holder.getModule();
    // The image URL is requested in the size for this screen's density.
    String imageUrl = module.getImageUrl(Util.getImageSize());
    holder.image.setImageUrl(imageUrl);

    // Module dimensions are in dp and are converted to pixels for both the image and the row.
    int imageWidth = Util.dpToPx(module.getImageWidth());
    int imageHeight = Util.dpToPx(module.getImageHeight());
    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
        imageWidth, imageHeight);
    holder.image.setLayoutParams(imgParams);
    // The padding sits inside the fixed image width rather than adding to it.
    holder.image.setPadding(0, 0, Util.dpToPx(spacing), 0);

    TwoWayView.LayoutParams params = new TwoWayView.LayoutParams(imageWidth, imageHeight);
    // The row gets the same pixel size, so each module occupies exactly its own width and height.
    convertView.setLayoutParams(params);

    return convertView;
  }

  public void setSpacing(int spacing) {
    this.spacing = spacing;
  }
}
