// Stand-in for the Facebook SDK's LoginResult (not served here): the success value; the app reads the token from AccessToken.getCurrentAccessToken().
package com.facebook.login;

public class LoginResult {
    LoginResult() {
    }
}
