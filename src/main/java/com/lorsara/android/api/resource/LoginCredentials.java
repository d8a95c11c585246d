/*
 * Carries the email and password for an email sign-in. getType reports LOGIN, and the class
 * exposes the email but has no getter for the password.
 */
package com.lorsara.android.api.resource;

public class LoginCredentials extends Credentials {
    private String email;
    private String password;

    public LoginCredentials(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public CredentialsType getType() {
        return CredentialsType.LOGIN;
    }

    @Override
    public String getEmail() {
        return email;
    }
}
