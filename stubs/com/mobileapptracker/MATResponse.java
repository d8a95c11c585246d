// Stand-in for MobileAppTracker's MATResponse (not served here): the listener for server replies, which never come since nothing is sent.
package com.mobileapptracker;

import org.json.JSONObject;

public interface MATResponse {
    void didSucceedWithData(JSONObject data);

    void didFailWithError(JSONObject error);
}
