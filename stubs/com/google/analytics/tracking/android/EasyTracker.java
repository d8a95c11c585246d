// Stand-in for Google Analytics v3's EasyTracker (not served here): activity starts and stops are recorded in memory and sent nowhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EasyTracker {
    public static final List<String> tracked = new ArrayList<String>();

    private static EasyTracker instance;

    EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        tracked.add("activityStart " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        tracked.add("activityStop " + activity.getClass().getSimpleName());
    }
}
