/*
 * Mapper behind commonResourceObservable: it first stores the response's resources in the
 * ResourceMap, then returns the response's single resource.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.BaseResource;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.BaseResponse;

import rx.functions.Func1;

class BaseService$1<T extends BaseResource>
    implements Func1<BaseResponse<T>, T>
{

    BaseService$1(ResourceMap resourceMap)
    {
        this.resourceMap = resourceMap;
    }

    public T call(BaseResponse<T> response)
    {
        // Runs before the return, so the map already holds the resources when subscribers receive
        // the result.
        response.processIntoResourceMap(resourceMap);
        return response.getResource();
    }

    final ResourceMap resourceMap;
}
