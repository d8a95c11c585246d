/*
 * Draws a colored notched flag with a text label, sized by the surrounding layout.
 * setStatusWithItem picks the color, text and text size from the item, or hides the view. onDraw
 * paints the flag body above a bottom strip sidePadding tall and, unless hideFold was called, a
 * black triangular fold under the right end. onMeasure pads the label to match these shapes.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.Item.Condition;

public class StatusFlagView extends FrameLayout {
	private Paint flagPaint;
	private Paint borderPaint;
	private TextView label;
	
	private boolean foldHidden;
	private int sidePadding;

	public StatusFlagView(Context context) {
		this(context, null);
	}
	
	public StatusFlagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.TRANSPARENT);

		flagPaint = new Paint();
		flagPaint.setAntiAlias(true);
		// Starts blue with the text "FLIPPED" until setStatusWithItem sets the real status.
		flagPaint.setColor(getResources().getColor(R.color.hollaBlue));

		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(Color.BLACK);
		
		foldHidden = false;

		label = new TextView(context);
		label.setTextColor(Color.WHITE);	
		label.setTypeface(Typeface.DEFAULT_BOLD);
		label.setGravity(Gravity.CENTER);
		// Text sizes are in sp: 8 here and for "FLIPPED", 12 for the other labels.
		label.setTextSize(8);	
		addView(label, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));
		
		label.setText("FLIPPED");

		sidePadding = 4;
	}
	
	public void setSidePadding(int paddingAmount) {
		this.sidePadding = paddingAmount;
		this.requestLayout();
	}
	
	public void hideFold() {
		foldHidden = true;
		invalidate();
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	
		// The left padding of 7 matches the notch depth, and the right and bottom padding equal
		// sidePadding, so the text stays on the flag body and clear of the fold strip.
		label.setPadding(7, 0, sidePadding, sidePadding);		
    }
    
	public void setStatusWithItem(Item item) {
		// Checked in order, so a flipped item shows "FLIPPED" even if it is also reduced or new
		// with tags; an item matching none of the cases is GONE.
		if (item.isFlipped()) {
			flagPaint.setColor(getResources().getColor(R.color.hollaGreen));
			label.setText("FLIPPED");
			label.setTextSize(8);
			setVisibility(VISIBLE);
		} else if (item.isJustReduced()) {
			flagPaint.setColor(getResources().getColor(R.color.hollaBlue));
			label.setText("SALE");
			label.setTextSize(12);
			setVisibility(VISIBLE);
		} else if (item.getCondition() == Condition.NEW_WITH_TAGS) {
			flagPaint.setColor(getResources().getColor(R.color.hollaRed));
			label.setText("NWT");
			label.setTextSize(12);
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// All path coordinates are in pixels, including the notch depth of 7 and sidePadding.
		final int width = this.getWidth();
		final int height = this.getHeight();
		
		Path flag = new Path();
		
		
		
		// Set the fill type of the flag polygon to winding
		flag.setFillType(Path.FillType.WINDING);
		// Move to the top left of the view
		flag.moveTo(0,0);		
		// Draw a line across the top and down the right side of the flag
		flag.lineTo(width, 0);
		// The body stops sidePadding above the bottom, leaving the strip where the fold is drawn.
		flag.lineTo(width, height-sidePadding);
		// Draw a line to the bottom left of the flag
		flag.lineTo(0, height-sidePadding);
		// Draw the notch on the left edge
		flag.lineTo(7, (height-sidePadding)/2);
		
		
		// and fill 
		canvas.drawPath(flag, flagPaint);
		flag.close();
		
		if (!foldHidden) {
			// draw the bottom right fold
			Path cfold = new Path();
			// Example: with width 60, height 20 and sidePadding 4, the fold is the triangle
			// (56,16), (60,16), (56,20), just under the body's bottom-right corner.
			cfold.moveTo(width-sidePadding, height-sidePadding);
			cfold.lineTo(width, height-sidePadding);
			cfold.lineTo(width-sidePadding, height);
			
			canvas.drawPath(cfold, borderPaint);
			cfold.close();
		}
	}
}
