/*
 * Wraps the authorization answer so that BaseService can handle it like any other response.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.Authorization;
import com.lorsara.android.api.response.BaseResponse;

import java.util.List;

/**
 * Response: {"authorization": {"token", "user_id", "new_user"}}.
 */
class AuthorizationsService$AuthorizationsResponse extends BaseResponse<Authorization> {

    /**
     * Filled from the authorization key of the JSON.
     */
    private Authorization authorization;

    @Override
    public Authorization getResource() {
        return this.authorization;
    }

    @Override
    public List<Authorization> getResources() {
        // Only a single resource is carried, so any list-based mapper gets null from here.
        return null;
    }
}
