/*
 * Function that unwraps the size id list from a SizeIdsEnvelope, so that fetchSizeIds emits only
 * the list.
 */
package com.lorsara.android.api.service;

import java.util.List;

import rx.functions.Func1;

class ViewerService$2
    implements Func1<ViewerService$SizeIdsEnvelope, List<Integer>>
{

    ViewerService$2(ViewerService viewerService)
    {
        this.viewerService = viewerService;
    }

    public List<Integer> call(ViewerService$SizeIdsEnvelope envelope)
    {
        return envelope.sizeIds;
    }

    final ViewerService viewerService;
}
