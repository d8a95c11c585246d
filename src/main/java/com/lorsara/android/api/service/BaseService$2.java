/*
 * Mapper behind commonNonpaginatedResponseObservable: it stores the response's resources in the
 * ResourceMap, then returns the whole list.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.BaseResource;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.BaseResponse;

import java.util.List;

import rx.functions.Func1;

class BaseService$2<T extends BaseResource>
    implements Func1<BaseResponse<T>, List<T>>
{

    BaseService$2(ResourceMap resourceMap)
    {
        this.resourceMap = resourceMap;
    }

    public List<T> call(BaseResponse<T> response)
    {
        // Storing comes first so that anything reading the map right after emission finds the
        // listed resources.
        response.processIntoResourceMap(resourceMap);
        return response.getResources();
    }

    final ResourceMap resourceMap;
}
