package com.lorsara.android.api.resource;

/**
 * An abstract base class for the various types of credentials supported
 * Facebook, Login and Signup.
 */
public abstract class Credentials {

    /**
     * Each subclass returns one fixed type.
     */
    public abstract CredentialsType getType();

    public abstract String getEmail();
}
