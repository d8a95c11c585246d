/*
 * Read-only holder of an authorization token, the user id and whether the user is new.
 */
package com.lorsara.android.api.resource;

public class Authorization extends BaseResource {
    private String token;
    private Integer userId;
    private Boolean newUser;

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
