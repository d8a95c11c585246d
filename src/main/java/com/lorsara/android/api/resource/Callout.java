/*
 * Callout texts with colours and a link. Colour strings are turned into int colours by
 * Util.parseColor on each call.
 */
package com.lorsara.android.api.resource;

import android.net.Uri;
import android.text.TextUtils;

import com.lorsara.android.util.Util;

public class Callout extends BaseResource {
    private String shortText;
    private String longText;
    private String url;
    private String deeplink;
    private String backgroundColor;
    private String textColor;

    public String getLongText() {
        return longText;
    }

    public String getShortText() {
        return shortText;
    }

    public int getBackgroundColor() {
        return Util.parseColor(backgroundColor);
    }

    public int getTextColor() {
        return Util.parseColor(textColor);
    }

    public Uri getDeeplink() {
        // When deeplink is null or empty, the plain url is parsed instead.
        String link = TextUtils.isEmpty(deeplink) ? url : deeplink;
        return Uri.parse(link);
    }
}
