// Stand-in for the Mixpanel SDK's MixpanelAPI (not served here): tracked events are recorded in memory and sent nowhere.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixpanelAPI {
    /** One entry per call, e.g. "track App launched {}" and "flush". */
    public static final List<String> tracked = new ArrayList<String>();

    private static final Map<String, MixpanelAPI> instances = new HashMap<String, MixpanelAPI>();

    MixpanelAPI() {
    }

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI instance = instances.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            instances.put(token, instance);
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        tracked.add("track " + eventName + " " + properties);
    }

    public void flush() {
        tracked.add("flush");
    }
}
