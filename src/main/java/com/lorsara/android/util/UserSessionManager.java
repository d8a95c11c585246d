package com.lorsara.android.util;

import android.content.SharedPreferences;

import com.lorsara.android.Application;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.UserService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The signed-in user's id and token, kept in the application preferences so they survive a
 * restart, and the user record last fetched for them.
 */
public class UserSessionManager {
    static final String KEY_EMAIL = "email";
    static final String KEY_USER_ID = "userId";
    static final String KEY_USER_TOKEN = "userToken";

    private final SharedPreferences preferences;
    private User user;

    @Inject
    UserService userService;

    public interface ResponseListener {
        void onResponse(User user);

        void onError(Throwable error);
    }

    public UserSessionManager(Application application) {
        application.inject(this);
        preferences = application.getPreferences();
    }

    /**
     * "userId" and "userToken", both null while signed out.
     */
    public Map<String, String> getCredentials() {
        Map<String, String> credentials = new HashMap<String, String>();
        credentials.put(KEY_USER_ID, preferences.getString(KEY_USER_ID, null));
        credentials.put(KEY_USER_TOKEN, preferences.getString(KEY_USER_TOKEN, null));
        return credentials;
    }

    /**
     * Null while signed out.
     */
    public Integer getUserId() {
        String userId = preferences.getString(KEY_USER_ID, null);
        return userId == null ? null : Integer.valueOf(userId);
    }

    public void signIn(String email, Integer userId, String token) {
        user = null;
        preferences.edit()
                .putString(KEY_EMAIL, email)
                .putString(KEY_USER_ID, String.valueOf(userId))
                .putString(KEY_USER_TOKEN, token)
                .commit();
    }

    public void clear() {
        user = null;
        preferences.edit().remove(KEY_EMAIL).remove(KEY_USER_ID).remove(KEY_USER_TOKEN).commit();
    }

    /**
     * The user from the last successful fetch, null before one has answered.
     */
    public User getUser() {
        return user;
    }

    public void refresh() {
        requestCurrentUser(new ResponseListener() {
            @Override
            public void onResponse(User user) {
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Fetches the signed-in user and keeps it. While signed out the listener gets null at once.
     */
    public void requestCurrentUser(final ResponseListener listener) {
        Integer userId = getUserId();
        if (userId == null) {
            listener.onResponse(null);
            return;
        }
        userService.fetchUser(userId).subscribe(new Action1<User>() {
            @Override
            public void call(User fetched) {
                user = fetched;
                listener.onResponse(fetched);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                listener.onError(error);
            }
        });
    }
}
