/*
 * Image width and height plus URLs keyed by size name. getUrl returns null for an absent key.
 */
package com.lorsara.android.api.resource;

import java.util.HashMap;

public class ContentModuleImage {
    private int width;
    private int height;
    private HashMap<String, String> urls;

    public String getUrl(String key) {
        return urls.get(key);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
