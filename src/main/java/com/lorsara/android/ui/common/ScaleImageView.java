/*
 * An ImageView that takes the full width offered by its parent and picks a height that keeps the
 * drawable's aspect ratio. Without a drawable it measures like a plain ImageView.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

	public ScaleImageView(Context context) {
		super(context);
	}
	
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    // Fill the available width and keep the drawable's aspect ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	Drawable d = getDrawable();
    	
    	if (d != null) {
    		int width = MeasureSpec.getSize(widthMeasureSpec);
    		// Example: a width of 1080 and a 400x300 drawable give ceil(1080*300/400) = 810. The
    		// height spec is ignored.
    		int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
    		setMeasuredDimension(width, height);
    	} else {
    		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	}
    }

}
