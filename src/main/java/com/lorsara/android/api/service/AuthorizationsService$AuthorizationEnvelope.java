package com.lorsara.android.api.service;

import com.lorsara.android.api.resource.Credentials;

/**
 * Request body: {"type": "login" | "signup" | "facebook", "credentials": {...}}. Gson writes the
 * credentials with the fields of their runtime class.
 */
class AuthorizationsService$AuthorizationEnvelope
{

    AuthorizationsService$AuthorizationEnvelope(Credentials credentials)
    {
        this.type = credentials.getType().getName();
        this.credentials = credentials;
    }

    public String type;
    public Credentials credentials;
}
