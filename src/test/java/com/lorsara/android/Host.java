package com.lorsara.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.stubserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/**
 * Plays the part of the Android system for the start command and the job tests: starts the
 * stand-in API server and points the app at it, starts an activity from an intent, follows the
 * activities it starts in turn, and runs the main looper while the server answers on background
 * threads.
 */
public class Host {

    public static ApiServer startServer() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("lorsara.api.endpoint", server.getEndpoint());
        System.setProperty("lorsara.base.url", server.getBaseUrl());
        return server;
    }

    /** A returning user: onboarding done and signed in with the server's token, as sign-in leaves it. */
    public static void signIn(ApiServer server, String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getEndpoint() + "authorizations").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"type\":\"login\",\"credentials\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}").getBytes("UTF-8"));
        }
        JsonObject authorization = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("authorization");
        Application application = (Application) RuntimeEnvironment.getApplication();
        application.getOnboardingState().markComplete();
        application.getUserSessionManager().signIn(email, authorization.get("user_id").getAsInt(), authorization.get("token").getAsString());
    }

    public static Activity launch(Intent intent) throws Exception {
        // AppCompat 23.2's TintResources load drawable classes through the system class loader, not
        // the sandbox's; one ProgressBar made through the application's resources caches its
        // drawable class (AnimationScaleListDrawable) for them, as the device's boot class path would.
        new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleSmall);
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        return follow(activity);
    }

    /** A finger's tap on target, dispatched to receiver (a list, or the window) as the system does. */
    public static void tap(View receiver, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        receiver.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        receiver.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        receiver.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A list clicks its row once the row's pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the looper, then moves on to each activity the current one starts. */
    public static Activity follow(Activity activity) throws Exception {
        while (true) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the main looper until background requests have had time to answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes and runs the main looper until the observable ends (at most 10 s); returns {last value, error}. */
    public static Object[] await(Observable<?> observable) throws InterruptedException {
        Object[] result = new Object[3];
        observable.subscribe(value -> result[0] = value, error -> result[1] = result[2] = error, () -> result[2] = Boolean.TRUE);
        for (int i = 0; i < 200 && result[2] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return result;
    }
}
