/*
 * Sign-up credentials holding an email, password, email confirmation and name; getType reports
 * SIGNUP, which the authorization envelope turns into its type string, and getEmail returns the
 * stored email.
 */
package com.lorsara.android.api.resource;

public class SignupCredentials extends Credentials {
    private String email;
    private String password;
    private String emailConfirmation;
    private String name;

    public SignupCredentials(String email, String password, String emailConfirmation, String name) {
        this.email = email;
        this.password = password;
        this.emailConfirmation = emailConfirmation;
        this.name = name;
    }

    @Override
    public CredentialsType getType() {
        return CredentialsType.SIGNUP;
    }

    @Override
    public String getEmail() {
        return email;
    }
}
