/*
 * Row view that inflates the view_setting layout into itself and exposes the Switch inside it. The
 * settings list creates one of these per row and works with the switch through getSwitch.
 */
package com.lorsara.android.ui.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.lorsara.android.R;

public class SettingView  extends RelativeLayout {

    private Switch toggle;

    public SettingView(Context context) {
        this(context, null);
    }

    public Switch getSwitch() { return toggle; }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated content becomes a child of this layout and
        // inflate returns this, so the lookup below searches this view.
        View root = inflater.inflate(R.layout.view_setting, this, true);
        toggle = (Switch) root.findViewById(R.id.toggle);
    }
}
