/*
 * Mapper behind commonResourceIdsObservable: it stores the response's resources in the
 * ResourceMap, then returns just their ids in list order.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.IdResource;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class BaseService$4<T extends IdResource>
    implements Func1<BaseResponse<T>, List<Integer>>
{

    BaseService$4(ResourceMap resourceMap)
    {
        this.resourceMap = resourceMap;
    }

    public List<Integer> call(BaseResponse<T> response)
    {
        response.processIntoResourceMap(resourceMap);
        List<Integer> ids = new ArrayList<>();
        // A fresh list is built on each call; for example, resources with ids 7 and 3 give [7, 3],
        // and an empty list gives an empty one.
        for (T resource : response.getResources()) {
            ids.add(resource.getId());
        }
        return ids;
    }

    final ResourceMap resourceMap;
}
