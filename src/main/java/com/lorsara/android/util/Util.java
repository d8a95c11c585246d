package com.lorsara.android.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Static helpers. They read the display through Resources.getSystem(), so they need no Context.
 */
public class Util {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The key of the image size that fits this screen's density: "1x", "2x" or "3x", as used by
     * ContentModule.getImageUrl.
     */
    public static String getImageSize() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (density <= 1f) {
            return "1x";
        }
        return density <= 2f ? "2x" : "3x";
    }

    /**
     * Accepts "#RRGGBB", "#AARRGGBB", the same without "#", and color names. Null or anything
     * else gives transparent.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            try {
                return Color.parseColor("#" + color);
            } catch (IllegalArgumentException e2) {
                return Color.TRANSPARENT;
            }
        }
    }

    public static boolean matchesPattern(EditText editText, String regex) {
        return editText.getText().toString().matches(regex);
    }


    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
