package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Authorization;
import com.lorsara.android.api.resource.Credentials;

import java.util.Map;

import rx.Observable;

/**
 * Signs in, signs up and asks for password resets. Nothing here goes into the ResourceMap.
 */
public class AuthorizationsService extends BaseService {

    private AuthorizationsService$AuthorizationsApi api;

    /**
     * Initializes this AuthorizationsService with the provided ApiClient. Constructs and stores an
     * instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    public AuthorizationsService(ApiClient client) {
        this.api = client.getRestAdapter().create(AuthorizationsService$AuthorizationsApi.class);
    }

    /**
     * Sends the credentials to authorizations.
     *
     * @return an observable that emits the token and user id for the session
     */
    public Observable<Authorization> createAuthorization(Credentials credentials) {
        return commonResourceObservable(api.createAuthorization(new AuthorizationsService$AuthorizationEnvelope(credentials)), null);
    }

    /**
     * Asks password_resets to mail a reset link to the email.
     *
     * @return an observable that emits the server's answer as a map
     */
    public Observable<Map<String, Object>> resetPassword(String email) {
        return commonObservable(api.resetPassword(new AuthorizationsService$PasswordResetEnvelope(email)));
    }

}
