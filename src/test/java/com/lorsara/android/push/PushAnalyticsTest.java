/*
 * Checks push registration, push message handling and analytics forwarding, with the app running
 * against a stub API server. Each test starts with empty tracker recordings and a freshly started
 * application, which has already registered for push. Push messages are delivered in two steps by
 * `deliver`: an ordered broadcast, then running the service the receiver started, followed by a
 * wait for the wake lock to drop. What the server stored is read back through `device()`, which is
 * an empty PUT.
 */
package com.lorsara.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.android.Application;
import com.lorsara.android.Event;
import com.lorsara.android.Host;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.PurchaseCost;
import com.lorsara.android.io.GcmIntentService;
import com.lorsara.android.ui.activity.CartActivity;
import com.lorsara.android.ui.activity.ItemActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mobileapptracker.MobileAppTracker;
import com.nanigans.android.sdk.NanigansEventManager;
import com.lorsara.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/** Push registration and messages, and the analytics that LoggingHandler forwards from the bus. */
@RunWith(RobolectricTestRunner.class)
public class PushAnalyticsTest {
    private ApiServer server;
    /**
     * The running application, which is read and driven directly for preferences, version code,
     * sign-in hooks and broadcasts.
     */
    private Application application;

    @Before
    public void setUp() throws Exception {
        // The tracker recordings are static lists, so they are emptied before the application
        // starts; each test then sees only events from its own run, including the launch event.
        MixpanelAPI.tracked.clear();
        AppEventsLogger.tracked.clear();
        NanigansEventManager.tracked.clear();
        MobileAppTracker.tracked.clear();
        server = Host.startServer();
        // Starting the application registers for push and posts ApplicationCreated.
        application = (Application) RuntimeEnvironment.getApplication();
        // Lets the startup registration and event posting finish before any test reads preferences
        // or the server.
        Host.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushRegistersAndAMessageShowsANotificationThatOpensItsLink() throws Exception {
        SharedPreferences preferences = application.getPreferences();
        String token = preferences.getString("registration_id", "");
        // The token is passed as the assertion message, so a failure shows the value that was
        // saved.
        assertTrue(token, token.startsWith("gcm-"));
        assertEquals(application.getVersionCode(), preferences.getInt("appVersion", -1));
        // The server's device record carries the same token the app saved.
        assertEquals(token, device().get("push_token").getAsString());

        deliver(new Intent().putExtra("message", "Your item sold").putExtra("url_scheme", "lorsara://items/3"));
        Notification notification = shadowOf(notificationManager()).getNotification(GcmIntentService.notificationId);
        assertEquals("Your item sold", shadowOf(notification).getContentText().toString());
        assertEquals(application.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification opens `MainActivity` with the message's `url_scheme` as its
        // data.
        assertEquals("com.lorsara.android.ui.MainActivity", opens.getComponent().getClassName());
        assertEquals("lorsara://items/3", opens.getDataString());
    }

    @Test
    public void messagesWithoutTextOrOfOtherTypesShowNothingAndReleaseTheWakeLock() throws Exception {
        // The first message has no text. The second has text but a `message_type` of
        // "deleted_messages". Neither may raise a notification.
        deliver(new Intent().putExtra("url_scheme", "lorsara://shop"));
        deliver(new Intent().putExtra("message_type", "deleted_messages").putExtra("message", "3 deleted"));
        assertEquals(0, shadowOf(notificationManager()).size());
        // Even when nothing is shown, the service must still release the wake lock the receiver
        // took.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aSavedTokenIsResentUntilTheAppVersionChanges() throws Exception {
        // Signing in first ties the device record to the account, which the seed gives user id 1.
        Host.signIn(server, "alice@example.com", "password1");
        // While the stored `appVersion` matches the current build, `onSignedIn` resends the saved
        // token as it is.
        application.getPreferences().edit().putString("registration_id", "saved-token").commit();
        application.onSignedIn();
        Host.settle();
        assertEquals("saved-token", device().get("push_token").getAsString());
        assertEquals(1, device().get("user_id").getAsInt());

        // Storing a version one below the current build makes the saved token stale. The next
        // sign-in registers again, saves a new "gcm-" token, rewrites the version and sends the
        // new token.
        application.getPreferences().edit().putInt("appVersion", application.getVersionCode() - 1).commit();
        application.onSignedIn();
        Host.settle();
        String token = application.getPreferences().getString("registration_id", "");
        assertTrue(token, token.startsWith("gcm-"));
        assertEquals(application.getVersionCode(), application.getPreferences().getInt("appVersion", -1));
        assertEquals(token, device().get("push_token").getAsString());
    }

    @Test
    public void launchingAddingToCartAndOpeningTheCartAreTracked() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        // Buying item 3 ($65) is what records "Item added to cart" with an asking price of 65.
        Host.launch(new Intent(application, ItemActivity.class).putExtra("item_id", 3))
                .findViewById(R.id.action_bar_buy_button).performClick();
        Host.settle();
        Host.launch(new Intent(application, CartActivity.class));
        // "App launched" comes from application startup in `setUp`, which is why it heads the
        // list.
        assertEquals(Arrays.asList("track App launched {}", "track Item added to cart {\"asking_price\":65}",
                "track Cart screen loaded {}"), MixpanelAPI.tracked);
        // Each of the two launched activities adds one `activateApp` entry and one
        // `measureSession` entry.
        assertEquals(Arrays.asList("activateApp ItemActivity", "activateApp CartActivity"), AppEventsLogger.tracked);
        assertEquals(Arrays.asList("measureSession", "measureSession"), MobileAppTracker.tracked);

        JsonObject device = device();
        assertEquals(String.valueOf(application.getVersionCode()), device.get("app_build").getAsString());
        assertEquals("Android", device.get("system_name").getAsString());
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), device.get("system_version").getAsString());
        // The saved device signature is the version code, "Android" and the SDK level joined with
        // hyphens.
        assertEquals(application.getVersionCode() + "-Android-" + android.os.Build.VERSION.SDK_INT,
                application.getPreferences().getString("deviceSignature", null));
    }

    @Test
    public void sessionAndPurchaseEventsReachTheTrackers() throws Exception {
        Host.signIn(server, "alice@example.com", "password1");
        // Posted as sign-in posts it, before the session's user has been fetched.
        Application.getBus().post(new Event.SessionCreated(application.getUserSessionManager()));
        // The user id, the debug flag and the launch event are recorded in that order, straight
        // from the posted event.
        assertEquals(Arrays.asList("setUserId 1", "setDebug true", "trackAppLaunch null"), NanigansEventManager.tracked);

        PurchaseCost cost = new Gson().fromJson("{\"subtotal\":11999,\"total\":12995}", PurchaseCost.class);
        Application.getBus().post(new Event.PurchaseCreated(null, cost));
        // Cents become whole dollars, dropping the rest.
        assertEquals("track Purchase created {\"total\":129,\"subtotal\":119}", MixpanelAPI.tracked.get(MixpanelAPI.tracked.size() - 1));
        // Only the subtotal is measured as the purchase amount, as a double in USD: 11999 cents
        // gives 119.0.
        assertEquals(Arrays.asList("measureAction Purchase 119.0 USD"), MobileAppTracker.tracked);
    }

    /** Delivers a GCM message as the system does: an ordered broadcast, then the service the receiver starts. */
    private void deliver(Intent message) throws Exception {
        // The receive action, together with a category equal to the package name, lets the app's
        // push receiver match the broadcast.
        application.sendOrderedBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(application.getPackageName()), null);
        Host.settle();
        // Robolectric only records the started service, so the test builds the service and runs
        // its start command itself.
        Intent service = shadowOf(application).getNextStartedService();
        Robolectric.buildService(GcmIntentService.class, service).create().startCommand(0, 1);
        // The service handles it on its own thread and releases the receiver's wake lock last.
        for (int i = 0; i < 100 && ShadowPowerManager.getLatestWakeLock().isHeld(); i++) {
            Thread.sleep(50);
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** What the server keeps for this device: an empty update answers with the whole record. */
    private JsonObject device() throws Exception {
        // The installation id header selects this device's record; the empty "device" body changes
        // nothing.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getEndpoint() + "device").openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-API-DeviceID", application.getInstallationId());
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"device\":{}}".getBytes("UTF-8"));
        }
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("device");
    }
}
