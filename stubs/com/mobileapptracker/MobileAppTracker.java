// Stand-in for MobileAppTracker's MobileAppTracker (not served here): measurements are recorded in memory and sent nowhere.
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one instance that each init call replaces; the setters store their values and nothing
 * reads them again, unlike the MobileAppTracker SDK, where such settings shape the measurement
 * requests it sends.
 */
public class MobileAppTracker {
    /** One entry per measurement, e.g. "measureSession" and "measureAction Purchase 129.0 USD". */
    public static final List<String> tracked = new ArrayList<String>();

    private static MobileAppTracker instance;

    private final String advertiserId;
    private final String conversionKey;
    private boolean debugMode;
    private MATResponse response;
    private volatile String googleAdvertisingId;
    private volatile boolean googleAdTrackingLimited;
    private String referralSource;

    MobileAppTracker(String advertiserId, String conversionKey) {
        this.advertiserId = advertiserId;
        this.conversionKey = conversionKey;
    }

    /** The two flags of the older five-argument form are accepted and not used. */
    public static synchronized void init(Context context, String advertiserId, String conversionKey, boolean flag1, boolean flag2) {
        instance = new MobileAppTracker(advertiserId, conversionKey);
    }

    public static synchronized MobileAppTracker getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMATResponse(MATResponse response) {
        this.response = response;
    }

    public void setGoogleAdvertisingId(String adId) {
        googleAdvertisingId = adId;
    }

    public void setGoogleAdTrackingLimited(boolean limited) {
        googleAdTrackingLimited = limited;
    }

    public void setReferralSources(Activity activity) {
        referralSource = activity.getCallingPackage();
    }

    public void measureSession() {
        tracked.add("measureSession");
    }

    public void measureAction(String event) {
        tracked.add("measureAction " + event);
    }

    public void measureAction(String event, double revenue, String currency) {
        tracked.add("measureAction " + event + " " + revenue + " " + currency);
    }
}
