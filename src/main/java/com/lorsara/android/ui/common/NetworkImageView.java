/*
 * Extends Volley's NetworkImageView with a shortcut that loads a URL through the application's
 * shared image loader, and with optional rounded or circular drawing. A flag set by setImageURI
 * makes later non-null network bitmaps be ignored until setImageUrl is called again. onDraw either
 * draws normally or draws a clipped copy of the current bitmap, centered in the view.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.lorsara.android.Application;
import com.lorsara.android.util.BitmapUtil;

public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {
	private int cornerRadius;
	private String roundedType;
	// True while an image set by uri shows; a network bitmap arriving later must not replace it.
	private boolean uriImageShown;
	
	public NetworkImageView(Context context) {
		this(context, null);
	}
	
	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cornerRadius = 0;
		roundedType = "NONE_ROUNDED";
	}
	
	public void setRoundedType(String type) {
		this.roundedType = type;
		invalidate();
	}
	
	public void setImageUrl(String url) {
		setImageUrl(url, Application.getInstance().getImageManager().getImageLoader());
	}

	public void loadImage(String url, ImageLoader imageLoader) {
		setImageUrl(url, imageLoader);
	}

	@Override
	public void setImageUrl(String url, ImageLoader imageLoader) {
		// Clearing the flag lets the bitmap for this URL replace a local image.
		uriImageShown = false;
		super.setImageUrl(url, imageLoader);
	}

	@Override
	public void setImageURI(Uri uri) {
		uriImageShown = true;
		super.setImageURI(uri);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Null bitmaps always pass, so clearing still works after a uri image. A non-null bitmap
		// is applied only when no uri image is showing.
		if (bm == null || !uriImageShown) {
			super.setImageBitmap(bm);
		}
	}
	
	@Override
	protected void onDraw (Canvas canvas) {
		// "NONE_ROUNDED" draws normally, "FULL_ROUNDED" draws a circle, and any other type draws
		// rounded corners using cornerRadius, which stays 0 here.
		if ("NONE_ROUNDED".equals(roundedType)) {
			super.onDraw(canvas);
		} else {
			Drawable drawable = this.getDrawable();
			if (drawable != null && this.getWidth() != 0 && this.getHeight() != 0) {
				// The drawable must be a BitmapDrawable, or the cast throws.
				Bitmap bm = ((BitmapDrawable)drawable).getBitmap();
				if (bm != null) {
					Bitmap clipped;
					if ("FULL_ROUNDED".equals(roundedType)) {
						// The diameter is the shorter side: a 200x120 view gives 120.
						clipped = BitmapUtil.getCircleBitmap(bm, Math.min(this.getWidth(), this.getHeight()));
					} else {
						clipped = BitmapUtil.getRoundedCornerBitmap(bm, cornerRadius);
					}
					// Centering example: for a 200x120 view and a 120x120 clip, the left edge is
					// (200-120)/2 = 40 and the top edge is 0.
					canvas.drawBitmap(clipped, (this.getWidth() - clipped.getWidth()) / 2, (this.getHeight() - clipped.getHeight()) / 2, null);
					// A new clipped bitmap is made on each draw and recycled right after it is
					// drawn.
					clipped.recycle();
				}
			}
		}
	}
}
