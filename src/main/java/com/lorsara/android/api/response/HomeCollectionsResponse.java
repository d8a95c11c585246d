/*
 * Carries one home collection or a list of them, each returned as held and possibly null; the base
 * no-op leaves the resource map untouched.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.HomeCollection;

import java.util.List;

public class HomeCollectionsResponse extends BaseResponse<HomeCollection> {

    private HomeCollection homeCollection;
    private List<HomeCollection> homeCollections;

    public HomeCollectionsResponse() {
        super();
    }

    @Override
    public HomeCollection getResource() {
        return this.homeCollection;
    }

    @Override
    public List<HomeCollection> getResources() {
        return this.homeCollections;
    }
}
