/*
 * Credential kinds, each holding the lowercase string getName returns, e.g. FACEBOOK gives
 * "facebook".
 */
package com.lorsara.android.api.resource;

public enum CredentialsType {
    FACEBOOK("facebook"),
    LOGIN("login"),
    SIGNUP("signup");

    private String name;

    private CredentialsType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
