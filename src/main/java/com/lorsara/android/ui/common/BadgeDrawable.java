/*
 * Draws a red circular count badge with centred white bold text near the top-right corner of its
 * bounds. setCount stores the text and the visibility and requests a redraw, and draw paints only
 * while the count is positive. Alpha and colour filter requests are ignored.
 */
package com.lorsara.android.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lorsara.android.R;

public class BadgeDrawable extends Drawable {
  
  private Rect textBounds = new Rect();
  private Paint backgroundPaint;
  private Paint textPaint;
  private String badgeText = "";
  private float textSize;
  private float radius;
  private boolean visible = false;

  public BadgeDrawable(Context context) {
    super();

    Resources resources = context.getResources();

      textSize = resources.getDimension(R.dimen.badge_text_size);
      radius = resources.getDimension(R.dimen.badge_radius);

      backgroundPaint = new Paint();
      backgroundPaint.setColor(Color.RED);
      backgroundPaint.setAntiAlias(true);
      backgroundPaint.setStyle(Paint.Style.FILL);

      textPaint = new Paint();
      textPaint.setColor(Color.WHITE);
      textPaint.setTypeface(Typeface.DEFAULT_BOLD);
      textPaint.setTextSize(textSize);
      textPaint.setAntiAlias(true);
      textPaint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  public void draw(Canvas canvas) {
    if (visible) {
      Rect bounds = getBounds();
      float width = bounds.right - bounds.left;
      // The centre sits a quarter radius in from the right edge and half a radius down from the
      // top, so part of the circle can reach past the bounds; e.g. width 100 and radius 20 give a
      // centre of (95, 10).
      float cx = width - (radius / 4);
      float cy = radius / 2;

      canvas.drawCircle(cx, cy, radius, backgroundPaint);
      textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
      // Adding half the measured text height to the centre y lowers the baseline so the glyphs sit
      // roughly centred on the circle.
      float textHeight = (textBounds.bottom - textBounds.top) / 2.0F;
      canvas.drawText(badgeText, cx, cy + textHeight, textPaint);
    }
  }

  public void setCount(int count) {
    badgeText = Integer.toString(count);
    // Zero or negative counts hide the badge but still store their text.
    visible = count > 0;

    invalidateSelf();
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter cf) {}

  @Override
  public int getOpacity() {
      return PixelFormat.UNKNOWN;
  }
}
