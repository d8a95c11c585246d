// Stand-in for the Facebook SDK's LoginManager (not served here): no Facebook sign-in happens; a login waits for its result to be handed in.
// logInWithReadPermissions only marks a login as pending. The result arrives as an activity result that the fragment forwards to
// CallbackManager.onActivityResult; a test drives it with fragment.onActivityResult(LoginManager.REQUEST_CODE, resultCode, data):
// RESULT_OK with string extras EXTRA_TOKEN and EXTRA_USER_ID and a long EXTRA_EXPIRES (epoch ms) sets the current AccessToken and
// calls onSuccess; RESULT_OK without a token calls onError; RESULT_CANCELED calls onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Date;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_EXPIRES = "expires";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private boolean pending;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginManager(this);
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        pending = true;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public boolean onActivityResult(int resultCode, Intent data) {
        if (!pending) {
            return false;
        }
        pending = false;
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_TOKEN) != null) {
            AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                    data.getStringExtra(EXTRA_USER_ID), new Date(data.getLongExtra(EXTRA_EXPIRES, 0L))));
            callback.onSuccess(new LoginResult());
        } else {
            callback.onError(new FacebookException("Facebook login returned no access token"));
        }
        return true;
    }
}
