package com.lorsara.android.api.resource;

import com.lorsara.android.util.Util;

public class Color extends IdResource {
    private int id;
    private String name;
    private String hexValue;

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The "#RRGGBB" string is parsed again on every call.
     */
    public int getHexValue() {
        return Util.parseColor(hexValue);
    }
}
