/*
 * Vertical block with a title line over a metadata line, set through two text setters.
 */
package com.lorsara.android.ui.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.android.R;

/**
 * Title and metadata block of the item page.
 */
public class DetailView extends LinearLayout {

    private TextView titleText;
    private TextView metadataText;

    public DetailView(Context context) {
        this(context, null);
    }

    public DetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation is set before inflating so the two texts stack vertically.
        setOrientation(VERTICAL);
        // attachToRoot true places the layout's views directly under this layout, so findViewById
        // can resolve them right after.
        LayoutInflater.from(context).inflate(R.layout.view_detail, this, true);
        titleText = (TextView) findViewById(R.id.detail_view_title);
        metadataText = (TextView) findViewById(R.id.detail_view_metadata);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMetadataInfo(String metadata) {
        metadataText.setText(metadata);
    }
}
