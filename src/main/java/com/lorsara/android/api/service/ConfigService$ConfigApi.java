package com.lorsara.android.api.service;

import com.lorsara.android.api.Constants;
import com.lorsara.android.api.response.CalloutResponse;
import com.lorsara.android.api.response.FeatureFlagsResponse;
import com.lorsara.android.api.response.FullServiceTextResponse;
import com.lorsara.android.api.response.InformationalTextResponse;
import com.lorsara.android.api.response.SellOptionsResponse;
import com.lorsara.android.api.response.SellTextResponse;

import retrofit.http.GET;
import retrofit.http.Headers;

import rx.Observable;

/**
 * Defines an interface for sending messages to the remote data store, mapping from Java method
 * calls to HTTP requests and JSON responses.
 */
interface ConfigService$ConfigApi {

    /**
     * 432000 seconds is 5 days (432000 / 86400). The four text and option requests share this
     * one lifetime.
     */
    @Headers(Constants.MAX_AGE_FIVE_DAYS)
    @GET("/config/sell_options")
    Observable<SellOptionsResponse> fetchSellOptions();

    @Headers(Constants.MAX_AGE_FIVE_DAYS)
    @GET("/config/sell_text")
    Observable<SellTextResponse> fetchSellText();

    @Headers(Constants.MAX_AGE_FIVE_DAYS)
    @GET("/config/informational_text")
    Observable<InformationalTextResponse> fetchInformationalText();

    @Headers(Constants.MAX_AGE_FIVE_DAYS)
    @GET("/config/full_service_text")
    Observable<FullServiceTextResponse> fetchFullServiceText();

    /**
     * No Cache-Control header here or on feature flags, so these two are asked for without the
     * five-day allowance.
     */
    @GET("/config/callout")
    Observable<CalloutResponse> fetchCallout();

    @GET("/config/feature_flags")
    Observable<FeatureFlagsResponse> fetchFeatureFlags();
}
