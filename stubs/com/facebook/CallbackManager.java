// Stand-in for the Facebook SDK's CallbackManager (not served here): passes activity results on to the LoginManager it is registered with.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public class CallbackManager {
    private LoginManager loginManager;

    CallbackManager() {
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void setLoginManager(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || loginManager == null) {
            return false;
        }
        return loginManager.onActivityResult(resultCode, data);
    }
}
