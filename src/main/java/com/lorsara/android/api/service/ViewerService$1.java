/*
 * Function that unwraps the preferences map from a PreferencesEnvelope. ViewerService maps both
 * the fetch and the update answers through it.
 */
package com.lorsara.android.api.service;

import java.util.Map;

import rx.functions.Func1;

class ViewerService$1
    implements Func1<ViewerService$PreferencesEnvelope, Map<String, Boolean>>
{

    ViewerService$1(ViewerService viewerService)
    {
        this.viewerService = viewerService;
    }

    public Map<String, Boolean> call(ViewerService$PreferencesEnvelope envelope)
    {
        return envelope.preferences;
    }

    final ViewerService viewerService;
}
