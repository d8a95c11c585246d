package com.lorsara.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.squareup.otto.Bus;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.io.GcmHandler;
import com.lorsara.android.io.ImageClient;
import com.lorsara.android.io.LoggingHandler;
import com.lorsara.android.module.AppModule;
import com.lorsara.android.module.ApplicationModule;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.LoadingDialog;
import com.lorsara.android.util.UserSessionManager;

import java.util.UUID;

import dagger.ObjectGraph;

/**
 * Builds the object graph from ApplicationModule and AppModule, and holds the app-wide objects:
 * configuration, session, bus, image loader, progress dialog and analytics handlers.
 */
public class Application extends android.app.Application {
    private static Application instance;
    private static ObjectGraph objectGraph;
    private static Bus bus;
    private static final LoadingIndicator loadingIndicator = new LoadingIndicator();

    private Configuration configuration;
    private UserSessionManager userSessionManager;
    private LoggingHandler loggingHandler;
    private GcmHandler gcmHandler;
    private ImageClient imageClient;
    private BaseActivity currentActivity;
    private final OnboardingState onboardingState = new OnboardingState();
    private final ActivityTracker activityTracker = new ActivityTracker();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        configuration = new Configuration(this);
        objectGraph = ObjectGraph.create(new ApplicationModule(), new AppModule(this));
        // The graph's @Singleton Bus, the same one injected into fragments and activities.
        bus = objectGraph.get(Bus.class);
        userSessionManager = new UserSessionManager(this);
        loggingHandler = new LoggingHandler(this);
        gcmHandler = new GcmHandler(this);
        bus.post(new Event.ApplicationCreated(null));
    }

    public static Application getInstance() {
        return instance;
    }

    public static ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public static Bus getBus() {
        return bus;
    }

    public static LoadingIndicator getLoadingIndicator() {
        return loadingIndicator;
    }

    public void inject(Object object) {
        objectGraph.inject(object);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public UserSessionManager getUserSessionManager() {
        return userSessionManager;
    }

    public User getCurrentUser() {
        return getUserSessionManager().getUser();
    }

    /**
     * Sends the push registration again, now with the signed-in user's credentials.
     */
    public void onSignedIn() {
        gcmHandler = new GcmHandler(this);
    }

    /**
     * Called by ApiErrorHandler for every failed response with a readable body. A 401 means the
     * stored token is no longer accepted, so the session is cleared.
     */
    public void onApiError(Integer status, String error) {
        if (status == 401) {
            getUserSessionManager().clear();
        }
    }

    public LoggingHandler getLoggingHandler() {
        return loggingHandler;
    }

    public ImageClient getImageManager() {
        if (imageClient == null) {
            imageClient = new ImageClient(this);
        }
        return imageClient;
    }

    public void showProgress(Context context) {
        loadingIndicator.show(context);
    }

    public void hideProgress() {
        loadingIndicator.hide();
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * A random id made on first use and kept in the preferences; sent as the device id.
     */
    public String getInstallationId() {
        SharedPreferences preferences = getPreferences();
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", id).commit();
        }
        return id;
    }

    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getUserAgent() {
        return String.format("%s/%d (Android %s; %s)", getPackageName(), getVersionCode(), Build.VERSION.RELEASE, Build.MODEL);
    }

    public String getFormFactor() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }

    /**
     * The file path behind a file or media store uri, or null when there is none.
     */
    public String getPathFromUri(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public OnboardingState getOnboardingState() {
        return onboardingState;
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /**
     * One progress dialog for the whole app. Showing a new one dismisses the previous one, so a
     * screen that opens another screen while its dialog is up leaves nothing behind.
     */
    public static class LoadingIndicator {
        private LoadingDialog dialog;

        public void show(Context context) {
            hide();
            dialog = new LoadingDialog(context);
            dialog.show();
        }

        public void hide() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Whether the user has finished the intro (signed up or signed in), kept in the preferences.
     * Signing out undoes it, so the intro shows again.
     */
    public class OnboardingState {
        public boolean isComplete() {
            return getPreferences().getBoolean("onboarding_complete", false) && getUserSessionManager().getUserId() != null;
        }

        public void markComplete() {
            getPreferences().edit().putBoolean("onboarding_complete", true).commit();
        }
    }

    /**
     * Session tracking for the activity set by setCurrentActivity.
     */
    public class ActivityTracker {
        public void onActivityResumed() {
            loggingHandler.refreshSessionTime();
            loggingHandler.trackActivity(currentActivity);
            loggingHandler.trackSession(currentActivity);
            loggingHandler.sendDeviceInfo();
        }
    }
}
