// Stand-in for the Nanigans SDK's NanigansEventManager (not served here): calls are recorded in memory and sent nowhere.
package com.nanigans.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NanigansEventManager {
    /** One entry per call, e.g. "setUserId 3" and "trackAppLaunch null". */
    public static final List<String> tracked = new ArrayList<String>();

    private static NanigansEventManager instance;

    NanigansEventManager() {
    }

    public static synchronized NanigansEventManager getInstance() {
        if (instance == null) {
            instance = new NanigansEventManager();
        }
        return instance;
    }

    public void onApplicationCreate(Context context, String fbAppId, Integer nanAppId) {
        tracked.add("onApplicationCreate " + fbAppId + " " + nanAppId);
    }

    public void setUserId(String userId) {
        tracked.add("setUserId " + userId);
    }

    public void setDebug(boolean debug) {
        tracked.add("setDebug " + debug);
    }

    public void trackAppLaunch(String publisherId, NanigansEventParameter... parameters) {
        tracked.add("trackAppLaunch " + publisherId);
    }

    public void onDestroy() {
        tracked.add("onDestroy");
    }
}
