// Stand-in for the Facebook SDK's AppEventsLogger (not served here): app activations are recorded in memory and sent nowhere.
package com.facebook.appevents;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<String> tracked = new ArrayList<String>();

    public static void activateApp(Context context) {
        tracked.add("activateApp " + context.getClass().getSimpleName());
    }
}
