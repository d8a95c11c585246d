/*
 * Shows an item image loaded from a URL, a resource or a local URI, with a spinner during the
 * first network load and an optional gray border placeholder. A FrameLayout container stacks the
 * network image view, then the progress bar, then the placeholder once it is created, so later
 * children draw on top. The image view reads and writes this view's package-private fields. When a
 * bitmap arrives it hides the spinner, stores the bitmap and re-applies placeholderShown, and it
 * ignores network bitmaps while localImageShown is set.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.lorsara.android.Application;
import com.lorsara.android.R;

public class ItemImageView extends LinearLayout {

    ProgressBar progressBar;
    private ItemImageView$NetImageView imageView;
    FrameLayout container;
    /**
     * Last network bitmap received; setting a resource or URI image does not clear it.
     */
    Bitmap bitmap;
    /**
     * Kept even when false, because the image view calls setPlaceholderVisible with it on every
     * bitmap it accepts.
     */
    boolean placeholderShown;
    // True while a resource or local image is shown; the default image's late load must not replace it.
    boolean localImageShown;

    private String imageUrl;
    private View placeholderView;

    public String getImageUrl() {
        return imageUrl;
    }

    public ItemImageView(Context context) {
        super(context);

        this.container = new FrameLayout(this.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.container.setLayoutParams(params);
        addView(this.container);

        ItemImageView$NetImageView imageView = new ItemImageView$NetImageView(this, this.container.getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params2.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.container.addView(imageView);
        this.imageView = imageView;

        ProgressBar progressBar = new ProgressBar(this.container.getContext());
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params3.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params3);
        progressBar.setVisibility(View.GONE);
        this.container.addView(progressBar);
        this.progressBar = progressBar;
    }

    // create placeholder view
    private View createPlaceholderView() {
        if (this.placeholderView != null) {
            return this.placeholderView;
        }

        int borderColor = this.getResources().getColor(R.color.gray);
        RelativeLayout.LayoutParams params;

        RelativeLayout rl = new RelativeLayout(this.container.getContext());
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        View v1 = new View(rl.getContext());
        params = new RelativeLayout.LayoutParams(10, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        v1.setLayoutParams(params);
        v1.setBackgroundColor(borderColor);
        rl.addView(v1);

        View v2 = new View(rl.getContext());
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 10);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        v2.setLayoutParams(params);
        v2.setBackgroundColor(borderColor);
        rl.addView(v2);

        View v3 = new View(rl.getContext());
        params = new RelativeLayout.LayoutParams(10, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        v3.setLayoutParams(params);
        v3.setBackgroundColor(borderColor);
        rl.addView(v3);

        View v4 = new View(rl.getContext());
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 10);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        v4.setLayoutParams(params);
        v4.setBackgroundColor(borderColor);
        rl.addView(v4);

        this.container.addView(rl);

        return rl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public NetworkImageView getImageView() {
        return imageView;
    }

    public void setPlaceholderVisible(Boolean visible) {
        placeholderShown = visible;

        // The white container background is set only when the border is first created, and hiding
        // the border later leaves the background as it is.
        if (visible) {
            if (placeholderView == null) {
                placeholderView = this.createPlaceholderView();
                this.container.setBackgroundColor(Color.WHITE);
            }
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            if (placeholderView != null) {
                placeholderView.setVisibility(View.GONE);
            }
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setImageUrl(String url) {

        Log.d("lorsara", "item image url: " + url);
        // Re-enables network bitmaps after a resource or URI image blocked them.
        localImageShown = false;

        // imageUrl still holds the previous URL here. On the first call the current image is
        // cleared and the spinner shows while the load runs. On later calls the old image stays,
        // with no spinner, until the new bitmap replaces it. Example: setImageUrl("a") then
        // setImageUrl("b") shows a spinner for a only.
        if (this.imageUrl == null) {
            this.imageView.setLoading(true);
            this.imageView.setImageBitmap(null);
        } else {
            this.imageView.setLoading(false);
            setBackgroundColor(Color.WHITE);
        }

        this.imageView.setImageUrl(url, Application.getInstance().getImageManager().getImageLoader());

        // setImageResource and setImageURI leave this unchanged, so getImageUrl returns the last
        // network URL.
        this.imageUrl = url;
    }

    public void setImageResource(int resId) {
        this.imageView.setLoading(false);
        localImageShown = true;
        // Loads the default image URL, then the resource is set over it and the default's bitmap is
        // not applied. Loading is off, so no spinner shows.
        this.imageView.setImageUrl(Application.getInstance().getConfiguration().getDefaultImageUrl(), Application.getInstance().getImageManager().getImageLoader());
        this.imageView.setImageResource(resId);
    }

    /**
     * Same sequence as setImageResource, with the image taken from the URI.
     */
    public void setImageURI(Uri uri) {
        this.imageView.setLoading(false);
        localImageShown = true;
        this.imageView.setImageUrl(Application.getInstance().getConfiguration().getDefaultImageUrl(), Application.getInstance().getImageManager().getImageLoader());
        this.imageView.setImageURI(uri);
    }

    /**
     * Background calls go to the container, behind the image, rather than to this layout; the
     * white background set in setImageUrl goes there too.
     */
    @Override public void setBackgroundResource(int resId) {
        container.setBackgroundResource(resId);
    }

    @Override public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }
}
