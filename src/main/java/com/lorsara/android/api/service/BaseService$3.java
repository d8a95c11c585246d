/*
 * Mapper behind commonPaginatedResponseObservable: it stores the response's resources in the
 * ResourceMap, then returns them together with the response's cursor as one page.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.BaseResource;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.BaseResponse;

import rx.functions.Func1;

class BaseService$3<T extends BaseResource>
    implements Func1<BaseResponse<T>, PaginatedResponse<T>>
{

    BaseService$3(ResourceMap resourceMap)
    {
        this.resourceMap = resourceMap;
    }

    public PaginatedResponse<T> call(BaseResponse<T> response)
    {
        response.processIntoResourceMap(resourceMap);
        // The list and the cursor are both taken from this same response, so a page always comes
        // with the cursor for the page after it.
        return new PaginatedResponse<T>(response.getResources(), response.getCursor());
    }

    final ResourceMap resourceMap;
}
