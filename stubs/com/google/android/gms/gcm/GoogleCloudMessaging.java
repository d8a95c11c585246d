// Stand-in for Google Play services' GoogleCloudMessaging (not served here): registration ids are made locally, nothing reaches a push server.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static GoogleCloudMessaging instance;
    private static int registrations;

    GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** Returns "gcm-" + the sender ids + "-" + a per-process counter, e.g. "gcm-1234-1". */
    public synchronized String register(String... senderIds) throws IOException {
        registrations++;
        return "gcm-" + String.join(",", senderIds) + "-" + registrations;
    }

    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
