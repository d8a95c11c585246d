/*
 * Content module with a deeplink and images keyed by name. Only the image under the "mobile" key
 * is used.
 */
package com.lorsara.android.api.resource;

import android.net.Uri;

import java.util.HashMap;

public class ContentModule extends IdResource {
    private int id;
    private String url;
    private String deeplink;
    private String type;
    private HashMap<String, ContentModuleImage> images;

    @Override
    public int getId() {
        return id;
    }

    public int getImageWidth() {
        return getImage().getWidth();
    }

    public int getImageHeight() {
        return getImage().getHeight();
    }

    public String getImageUrl(String size) {
        ContentModuleImage image = getImage();
        // Returns "" when there is no mobile image. Returns null when that image has no URL for
        // the size key.
        return image != null ? image.getUrl(size) : "";
    }

    public ContentModuleImage getImage() {
        return images.get("mobile");
    }

    public Uri getDeeplink() {
        return Uri.parse(deeplink);
    }
}
