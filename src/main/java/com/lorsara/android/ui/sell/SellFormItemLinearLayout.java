/*
 * A form row that inflates its own layout into itself and exposes the title and value text views,
 * so callers set their text directly.
 */
package com.lorsara.android.ui.sell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.android.R;

public class SellFormItemLinearLayout extends LinearLayout {
    private TextView titleView;
    private TextView valueView;

    public SellFormItemLinearLayout(Context context) {
        this(context, null);
    }

    public SellFormItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, this layout becomes the parent, so the findViewById calls
        // below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_sell_form_item, this, true);

        titleView = (TextView) findViewById(R.id.title);
        valueView = (TextView) findViewById(R.id.value);
    }

    public TextView getTitleView(){
        return titleView;
    }

    public TextView getValueView(){
        return valueView;
    }
}
