/*
 * Draws a filled color circle for an item, with a gray ring when the item is selected.
 * setItemColor and toggleSelected redraw at once. setItemSelected only stores the flag, which
 * takes effect on the next draw. Size comes from the layout params, not from measurement.
 */
package com.lorsara.android.ui.sell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.android.api.resource.Color;

public class ColorItemView extends View {

    private Color itemColor;

    private boolean selected;

    public void setItemSelected(boolean select) {
        this.selected = select;
    }

    public boolean isItemSelected() {
        return this.selected;
    }

    public void setItemColor(Color itemColor) {
        this.itemColor = itemColor;
        this.invalidate();
    }

    public ColorItemView(Context context, Color itemColor) {
        super(context);
        this.itemColor = itemColor;
    }

    public void toggleSelected() {
        selected = !selected;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Reads width and height from the layout params, so the view needs explicit pixel sizes
        // assigned there.
        int w = layoutParams.width;
        int h = layoutParams.height;

        // The radius is half the smaller side. For example, 100 by 80 gives a radius of 40, a fill
        // radius of 30 and a ring radius of 38.
        int radius = w>h? h/2 : w/2;

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        if(itemColor != null) {
            paint.setColor(itemColor.getHexValue());
        } else {
            // With no color set, the circle is drawn black.
            paint.setColor(android.graphics.Color.BLACK);
        }

        int PADDING = 10;
        canvas.drawCircle(w/2, h/2, radius-PADDING, paint);

        if(selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(android.graphics.Color.GRAY);
            // The ring sits outside the fill, in the gap left by the padding.
            canvas.drawCircle(w/2, h/2, radius-2, paint);
        }
    }
}
