/*
 * Carries one image or a list of images through the getters; unlike responses with image side
 * maps, it adds nothing to a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Image;

import java.util.List;

public class ImagesResponse extends BaseResponse<Image> {

    private Image image;
    private List<Image> images;

    public ImagesResponse() {
        super();
    }

    @Override
    public Image getResource() {
        return this.image;
    }

    @Override
    public List<Image> getResources() {
        return this.images;
    }
}
