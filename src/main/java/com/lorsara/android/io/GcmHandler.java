/*
 * Keeps the device's Google Cloud Messaging registration id current and reports it to the server
 * through DeviceService. The constructor reads the saved id from shared preferences. An empty
 * result, meaning none was saved or it was saved under another app version, starts a background
 * registration; otherwise the saved id is sent at once. After a successful registration the new id
 * is sent and then stored with the current version code, so a later construction can reuse it.
 * registrationId is the state shared by sending and saving.
 */
package com.lorsara.android.io;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lorsara.android.Application;
import com.lorsara.android.api.service.DeviceService;

import java.io.IOException;

import javax.inject.Inject;

import rx.functions.Action1;

public class GcmHandler {
    static String logTag = "GcmHandler";

    Application application;
    GoogleCloudMessaging gcm;
    private SharedPreferences preferences;
    String registrationId;

    @Inject
    DeviceService deviceService;

    public GcmHandler(Application application) {
        // Injection must come first because sendRegistrationId, reached at the end of the
        // constructor, uses deviceService.
        application.inject(this);
        this.application = application;
        gcm = GoogleCloudMessaging.getInstance(application);
        preferences = application.getPreferences();
        registrationId = loadRegistrationId();
        if (registrationId.isEmpty()) {
            register();
        } else {
            sendRegistrationId();
        }
    }

    private String loadRegistrationId() {
        String registrationId = preferences.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            Log.d(logTag, "Registration not found.");
            return "";
        }
        // A saved id is only valid for the app version it was registered with
        int registeredVersion = preferences.getInt("appVersion", Integer.MIN_VALUE);
        // A saved id with no stored version reads as Integer.MIN_VALUE and so fails this check for
        // any ordinary version code.
        if (registeredVersion != application.getVersionCode()) {
            Log.d(logTag, "App version changed.");
            return "";
        }
        Log.d(logTag, "read saved registration id " + registrationId);
        return registrationId;
    }

    private void register() {
        // gcm.register is a blocking network call, so it runs on an AsyncTask thread. An
        // IOException is only logged and nothing is saved, so the next construction tries again.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(application);
                    }

                    String gcmSenderId = application.getConfiguration().getGcmSenderId();
                    registrationId = gcm.register(gcmSenderId);
                    Log.d(logTag, "Gcm registration id " + registrationId);
                    sendRegistrationId();
                    // Storing happens only after register returned without an exception, so a
                    // failed registration leaves the preferences untouched.
                    saveRegistrationId();
                } catch (IOException e) {
                    Log.d(logTag, "get Gcm registration id error " + e.getMessage());
                }
                return null;
            }
        }.execute(null, null, null);

    }

    /**
     * Sends the current registrationId. Success and failure are only logged, and nothing here
     * retries a failed send.
     */
    final void sendRegistrationId() {
        deviceService.updatePushToken(registrationId).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onRegistered((String) o);
            }

            public void onRegistered(String registrationId) {
                Log.d(logTag, "Send registration id done!");
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                onRegistrationFailed((Throwable) o);
            }

            public void onRegistrationFailed(Throwable e) {
                Log.d(logTag, "Send registration id failed", e);
            }
        });
    }

    final void saveRegistrationId() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("registration_id", registrationId);
        editor.putInt("appVersion", application.getVersionCode());
        // commit writes synchronously. When reached from register it runs on the AsyncTask thread,
        // not the main thread.
        editor.commit();
    }
}
