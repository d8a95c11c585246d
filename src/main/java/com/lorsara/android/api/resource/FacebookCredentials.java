package com.lorsara.android.api.resource;

import com.facebook.AccessToken;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FacebookCredentials extends Credentials {
    private String email;
    private String accessToken;
    private String uid;
    private Long expiresIn;

    public FacebookCredentials(AccessToken accessToken) {
        // The email stays null in this form.
        this(null, accessToken);
    }

    public FacebookCredentials(String email, AccessToken accessToken) {
        this.email = email;
        this.accessToken = accessToken.getToken();
        this.uid = accessToken.getUserId();
        // Seconds from now until the Date from getExpires(), truncated. A past Date gives a negative value.
        // 90,500 ms ahead gives 90.
        this.expiresIn = TimeUnit.MILLISECONDS.toSeconds(accessToken.getExpires().getTime() - new Date().getTime());
    }

    @Override
    public CredentialsType getType() {
        return CredentialsType.FACEBOOK;
    }

    @Override
    public String getEmail() {
        return email;
    }
}
