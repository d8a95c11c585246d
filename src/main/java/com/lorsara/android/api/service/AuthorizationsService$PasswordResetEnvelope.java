/*
 * Holds the email that AuthorizationsService.resetPassword posts to password_resets.
 */
package com.lorsara.android.api.service;

/**
 * Request body: {"email": ...}.
 */
class AuthorizationsService$PasswordResetEnvelope
{

    AuthorizationsService$PasswordResetEnvelope(String email)
    {
        this.email = email;
    }

    public String email;
}
