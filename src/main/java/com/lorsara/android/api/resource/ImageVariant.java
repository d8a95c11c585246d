/*
 * Holds one rendition of an image: its pixel size and the url to fetch it.
 */
package com.lorsara.android.api.resource;

public class ImageVariant {
    private int width;
    private int height;
    private String url;

    public int getWidth() {
        return width;
    }

    public String getUrl() {
        return url;
    }
}
