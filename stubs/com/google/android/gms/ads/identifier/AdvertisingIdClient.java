// Stand-in for Google Play services' AdvertisingIdClient (not served here): the id is a UUID made locally from the package name.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AdvertisingIdClient {

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    /** The same package always gets the same id, in the 8-4-4-4-12 hex form; ad tracking is not limited. */
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        String id = UUID.nameUUIDFromBytes(("advertising-id:" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
        return new Info(id, false);
    }
}
