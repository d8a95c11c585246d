package com.lorsara.android.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.lorsara.android.Application;
import com.lorsara.android.util.BitmapUtil;

/**
 * Volley image view that can clip its bitmap to a circle or to rounded corners at draw time.
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {
	private int cornerRadius;
	private String roundedType;
	
	public NetworkImageView(Context context) {
		super(context, null);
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
		// Uses the app-wide image loader from the request manager.
		setImageUrl(url, Application.getInstance().getRequestManager().getImageLoader());
	}

	public void loadImage(String url, ImageLoader imageLoader) {
		setImageUrl(url, imageLoader);
	}
	
	@Override
	protected void onDraw (Canvas canvas) {
		if (roundedType == "NONE_ROUNDED") {
			super.onDraw(canvas);
		} else {
			Drawable drawable = this.getDrawable();
			if (drawable != null && this.getWidth() != 0 && this.getHeight() != 0) {
				Bitmap bm = ((BitmapDrawable)drawable).getBitmap();
				if (bm != null) {
					Bitmap clipped;
					if (roundedType == "FULL_ROUNDED") {
						// Circle diameter is the smaller side, e.g. a 200x100 view gives a 100 px
						// circle.
						clipped = BitmapUtil.getCircleBitmap(bm, Math.min(this.getWidth(), this.getHeight()));
					} else {
						clipped = BitmapUtil.getRoundedCornerBitmap(bm, cornerRadius);
					}
					// Centers the result, e.g. 200x100 view, 100x100 bitmap: drawn at (50, 0).
					canvas.drawBitmap(clipped, (this.getWidth() - clipped.getWidth()) / 2, (this.getHeight() - clipped.getHeight()) / 2, null);
					// A new bitmap is made on every draw, so it is freed right after use.
					clipped.recycle();
				}
			}
		}
	}
}
