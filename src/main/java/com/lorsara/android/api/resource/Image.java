/*
 * Image with an original URL and width variants. A variant is chosen by width, and originalUrl is
 * the fallback.
 */
package com.lorsara.android.api.resource;

import com.lorsara.android.api.collection.SortedImageVariantSet;

import java.util.List;

public class Image extends IdResource {
    private int id;
    private String originalUrl;
    private List<ImageVariant> images;

    private SortedImageVariantSet variantsByWidthDesc;

    @Override
    public int getId() {
        return id;
    }

    /**
     * The sorted variant set is built once and reused. In it, variants of equal width collapse to
     * one. With widths 100 and 300, asking for 200 gives the 300 URL. With no variants, the result
     * is originalUrl.
     */
    public String getUrl(int width) {
        if (variantsByWidthDesc == null) {
            variantsByWidthDesc = new SortedImageVariantSet(images);
        }

        String url = variantsByWidthDesc.getUrl(width);
        return url == null ? originalUrl : url;
    }
}
