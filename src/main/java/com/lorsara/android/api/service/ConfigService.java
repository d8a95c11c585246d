package com.lorsara.android.api.service;

import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Callout;
import com.lorsara.android.api.resource.FeatureFlags;
import com.lorsara.android.api.resource.FullServiceText;
import com.lorsara.android.api.resource.InformationalText;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.SellOptions;
import com.lorsara.android.api.resource.SellText;

import javax.inject.Inject;

import rx.Observable;

/**
 * Each fetch goes through commonResourceObservable with the shared resourceMap. The four text and
 * option fetches allow five-day caching through ConfigApi headers; callout and feature flags do
 * not.
 */
public class ConfigService extends BaseService {

    private ConfigService$ConfigApi api;
    private ResourceMap resourceMap;

    /**
     * Initializes this ConfigService with the provided ApiClient and ResourceMap. Constructs and
     * stores an instance of the service's API.
     *
     * @param client a provided ApiClient, to communicate with the server
     */
    @Inject
    public ConfigService(ApiClient client, ResourceMap resourceMap) {
        this.api = client.getRestAdapter().create(ConfigService$ConfigApi.class);
        this.resourceMap = resourceMap;
    }

    /**
     * Fetches sell options from sell_options.
     *
     * @return an observable that emits the SellOptions resource
     */
    public Observable<SellOptions> fetchSellOptions() {
        return commonResourceObservable(api.fetchSellOptions(), resourceMap);
    }

    /**
     * Fetches sell text from sell_text.
     *
     * @return an observable that emits the SellText resource
     */
    public Observable<SellText> fetchSellText() {
        return commonResourceObservable(api.fetchSellText(), resourceMap);
    }

    /**
     * Fetches informational text from informational_text.
     *
     * @return an observable that emits the InformationalText resource
     */
    public Observable<InformationalText> fetchInformationalText() {
        return commonResourceObservable(api.fetchInformationalText(), resourceMap);
    }

    /**
     * Fetches full service text from full_service_text.
     *
     * @return an observable that emits the FullServiceText resource
     */
    public Observable<FullServiceText> fetchFullServiceText() {
        return commonResourceObservable(api.fetchFullServiceText(), resourceMap);
    }

    /**
     * Fetches callout from callout.
     *
     * @return an observable that emits the Callout resource
     */
    public Observable<Callout> fetchCallout() {
        // Sends no Cache-Control header, so every call goes without the five-day allowance.
        return commonResourceObservable(api.fetchCallout(), resourceMap);
    }

    /**
     * Fetches feature_flags from feature_flags.
     *
     * @return an observable that emits the FeatureFlags resource
     */
    public Observable<FeatureFlags> fetchFeatureFlags() {
        // Like fetchCallout, this sends no cache header.
        return commonResourceObservable(api.fetchFeatureFlags(), resourceMap);
    }

}
