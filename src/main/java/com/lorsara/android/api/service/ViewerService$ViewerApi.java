/*
 * Retrofit interface behind ViewerService. fetchViewer goes through commonResourceObservable with
 * the resourceMap. The preference and size calls return envelopes, which ViewerService passes to
 * commonObservable and then unwraps with ViewerService$1 or ViewerService$2.
 */
package com.lorsara.android.api.service;

import com.lorsara.android.api.response.ViewerResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;

import rx.Observable;

interface ViewerService$ViewerApi
{

    /**
     * The signed-in user's own account.
     */
    @GET("/viewer")
    public abstract Observable<ViewerResponse> fetchViewer();

    @GET("/viewer/preferences")
    public abstract Observable<ViewerService$PreferencesEnvelope> fetchPreferences();

    /**
     * Sends every preference, and answers with the saved ones.
     */
    @PUT("/viewer/preferences")
    public abstract Observable<ViewerService$PreferencesEnvelope> updatePreferences(@Body ViewerService$PreferencesEnvelope envelope);

    /**
     * The answer is parsed into a SizeIdsEnvelope and unwrapped by ViewerService$2.
     */
    @GET("/viewer/size_ids")
    public abstract Observable<ViewerService$SizeIdsEnvelope> fetchSizeIds();
}
