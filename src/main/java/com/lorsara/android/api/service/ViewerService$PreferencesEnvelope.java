package com.lorsara.android.api.service;

import java.util.Map;

/**
 * Request and response body: {"preferences": {"push_loves": true, ...}}.
 */
class ViewerService$PreferencesEnvelope
{

    ViewerService$PreferencesEnvelope(Map<String, Boolean> preferences)
    {
        this.preferences = preferences;
    }

    public Map<String, Boolean> preferences;
}
