/*
 * Retrofit interface for signing in and resetting passwords. POST authorizations takes a
 * credentials envelope and answers with the token response, and POST password_resets takes an
 * email envelope.
 */
package com.lorsara.android.api.service;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

interface AuthorizationsService$AuthorizationsApi
{

    @POST("/authorizations")
    public abstract Observable<AuthorizationsService$AuthorizationsResponse> createAuthorization(@Body AuthorizationsService$AuthorizationEnvelope envelope);

    /**
     * Answers with an empty object.
     */
    @POST("/password_resets")
    public abstract Observable<Map<String, Object>> resetPassword(@Body AuthorizationsService$PasswordResetEnvelope envelope);
}
