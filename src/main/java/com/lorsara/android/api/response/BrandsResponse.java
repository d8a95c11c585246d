/*
 * Holds one brand or a list of brands, and copies whichever is present into a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Brand;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;

public class BrandsResponse extends BaseResponse<Brand> {

    private Brand brand;
    private List<Brand> brands;

    public BrandsResponse() {
        super();
    }

    @Override
    public Brand getResource() {
        return this.brand;
    }

    @Override
    public List<Brand> getResources() {
        return this.brands;
    }

    /**
     * Single and list are checked separately, so a response carrying both adds each, single first;
     * a null field is skipped, so either, both or neither may be set.
     */
    public void processIntoResourceMap(ResourceMap resourceMap) {
        if (brand != null) {
            resourceMap.addBrand(brand);
        }
        if (brands != null) {
            resourceMap.addBrands(brands);
        }
    }
}
