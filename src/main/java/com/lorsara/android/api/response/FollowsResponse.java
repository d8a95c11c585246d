/*
 * Carries one follow or a list of follows through the two getters; it adds nothing to a resource
 * map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Follow;

import java.util.List;

public class FollowsResponse extends BaseResponse<Follow> {

    private Follow follow;
    private List<Follow> follows;

    public FollowsResponse() {
        super();
    }

    @Override
    public Follow getResource() {
        return this.follow;
    }

    @Override
    public List<Follow> getResources() {
        return this.follows;
    }
}
