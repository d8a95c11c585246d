/*
 * Network image view inside ItemImageView that drives the owner's spinner and placeholder.
 * setImageUrl shows the spinner only when loading was set first and the URL is non-null.
 * setImageBitmap drops non-null bitmaps while the owner shows a local image; otherwise it records
 * the bitmap, hides the spinner and re-applies the placeholder.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

class ItemImageView$NetImageView extends NetworkImageView {
    /**
     * Unboxed in setImageUrl, so setLoading must run before the first setImageUrl call; the
     * owner's methods each do this.
     */
    private Boolean loading;
    final ItemImageView owner;

    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public ItemImageView$NetImageView(ItemImageView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override public void setImageUrl(String url, ImageLoader imageLoader) {
        if (loading && url != null) {
            owner.progressBar.setVisibility(View.VISIBLE);
        } else {
            owner.progressBar.setVisibility(View.GONE);
        }
        super.setImageUrl(url, imageLoader);
    }

    @Override public void setImageBitmap(Bitmap bm) {
        if (bm != null && owner.localImageShown) {
            return;
        }
        if (bm != null) {
            owner.bitmap = bm;
            owner.progressBar.setVisibility(View.GONE);

            // update placeholder view
            owner.setPlaceholderVisible(owner.placeholderShown);

            owner.container.setBackgroundColor(Color.WHITE);
        }
        super.setImageBitmap(bm);
    }
}
