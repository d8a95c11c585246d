package com.lorsara.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/**
 * Plays the part of the Android system for the start command and the job tests: starts an activity
 * from an intent, follows the activities it starts in turn, and runs the main looper while the
 * stand-in server answers on background threads.
 */
public class Host {

    public static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        return follow(activity);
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
}
