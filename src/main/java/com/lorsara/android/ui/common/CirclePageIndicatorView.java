/*
 * Draws a row of page dots with the current page highlighted. Callers set the dot count with
 * setNumberOfDots and move the highlight with setCurrentPage. The color and radius setters change
 * the three paints and dotRadius, and onDraw reads them. onDraw lays the dots out along the view's
 * width, or along its height for a nonzero orientation. Each dot gets an optional page-fill disc
 * and a stroke ring, and the current page's dot is then drawn over them in the fill color.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorsara.android.util.Util;

public class CirclePageIndicatorView extends View {

    /**
     * onDraw lowers this to the last index when it is at or past the dot count, and it writes the
     * field itself when doing so.
     */
    public int currentPage;
    private int numberOfDots;

    private int orientation;

    private float dotRadius;

    private final Paint pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicatorView(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the constructor stops here, so the paints keep their defaults and
        // dotRadius stays 0.
        if (isInEditMode()) {
            return;
        }

        final float strokeWidth = Util.dpToPx(2);
        final float radius = Util.dpToPx(5);

        final int defaultFillColor = -1430484;
        final int defaultPageColor = Color.WHITE;
        final int defaultStrokeColor = Color.BLACK;

        // 0 lays the dots out horizontally; any other value makes onDraw use the height and the
        // top and bottom paddings instead, stacking the dots vertically.
        orientation = 0;

        pageFillPaint.setStyle(Paint.Style.FILL);
        pageFillPaint.setColor(defaultPageColor);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(defaultStrokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(defaultFillColor);

        dotRadius = radius;
    }

    /**
     * Stores the count without calling invalidate, so the new count appears on the next redraw,
     * such as one caused by setCurrentPage.
     */
    public void setNumberOfDots(int numberOfDots) {
        this.numberOfDots = numberOfDots;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }
    public void setDotRadius(float dotRadius) {
        this.dotRadius = dotRadius;
        invalidate();
    }

    public void setPaintPageFillColor(int color) {
        pageFillPaint.setColor(color);
        invalidate();
    }

    public void setPaintStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setPaintFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int pageCount = numberOfDots;
        // With no dots there is nothing to draw, and this also keeps the clamp below from setting
        // currentPage to -1.
        if (pageCount == 0) {
            return;
        }

        if (currentPage >= pageCount) {
            currentPage = pageCount - 1;
        }

        int width;
        int left;
        int right;
        int top;

        if (orientation == 0) {
            width = getWidth();
            left = getPaddingLeft();
            right = getPaddingRight();
            top = getPaddingTop();
        } else {
            width = getHeight();
            left = getPaddingTop();
            right = getPaddingBottom();
            top = getPaddingLeft();
        }

        final float dotDistance = 5.0f * dotRadius;
        // Centre line of the dots sits one radius below the top padding, so each dot's edge
        // touches the padding.
        final float dotHeight = dotRadius + top;
        // Centres the row of dots. Example: width 200, no padding, radius 5, 3 dots: distance 25,
        // (200 - 50) / 2 = 75, so the centres are at 75, 100 and 125.
        final float dotSmallOffset = left + (width - left - right - (pageCount - 1) * dotDistance) / 2.0f;

        float x = dotSmallOffset;
        float y = dotHeight;

        float radius = dotRadius;
        // Shrinks the fill disc by half the stroke width so it sits inside the ring. Example:
        // dotRadius 10 and stroke 4 give a fill radius of 8, while the ring drawn at radius 10
        // covers 8 to 12.
        if (strokePaint.getStrokeWidth() > 0) {
            radius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        for (int page = 0; page < pageCount; page++) {
            final float curPositionOffset = page * dotDistance;
            if (orientation == 0) {
                x = curPositionOffset + dotSmallOffset;
            } else {
                x = dotHeight;
                y = curPositionOffset + dotSmallOffset;
            }

            // Skipped when the page fill color is fully transparent.
            if (pageFillPaint.getAlpha() > 0) {
                canvas.drawCircle(x, y, radius, pageFillPaint);
            }

            // True only when a stroke width was subtracted above, so a zero stroke width draws no
            // ring.
            if (radius != dotRadius) {
                canvas.drawCircle(x, y, dotRadius, strokePaint);
            }
        }

        final float cx = currentPage * dotDistance;
        if (orientation == 0) {
            x = cx + dotSmallOffset;
        } else {
            x = dotHeight;
            y = cx + dotSmallOffset;
        }
        // Drawn last at the full radius, so the current page covers its own page disc and ring.
        canvas.drawCircle(x, y, dotRadius, fillPaint);
    }
}
