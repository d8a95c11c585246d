/*
 * Reads nine values from string and boolean resources once, in the constructor, and returns them
 * through plain getters. The two URL getters are the exception. On every call they check a system
 * property and use the stored resource string only when that property is absent, so a property set
 * after construction still takes effect. Each call builds a new URL object.
 */
package com.lorsara.android;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Settings read from res/values/config.xml. The API endpoint and the base url can be overridden at
 * run time with the system properties lorsara.api.endpoint and lorsara.base.url.
 */
public class Configuration {
    /**
     * Fallback strings only: getEndpoint and getBaseUrl parse whichever value wins into a new URL
     * each time.
     */
    private final String endpoint;
    private final String baseUrl;
    private final boolean loggingEnabled;
    private final String defaultImageUrl;
    private final String matAdvertiserId;
    private final String matConversionKey;
    private final String gcmSenderId;
    private final String titlePrefix;
    private final String imageDescription;

    /**
     * The Context is used only here and is not kept, so a Configuration holds no reference to it.
     */
    public Configuration(Context context) {
        endpoint = context.getString(R.string.config_api_endpoint);
        baseUrl = context.getString(R.string.config_base_url);
        loggingEnabled = context.getResources().getBoolean(R.bool.config_logging_enabled);
        defaultImageUrl = context.getString(R.string.config_default_image_url);
        matAdvertiserId = context.getString(R.string.config_mat_advertiser_id);
        matConversionKey = context.getString(R.string.config_mat_conversion_key);
        gcmSenderId = context.getString(R.string.config_gcm_sender_id);
        titlePrefix = context.getString(R.string.config_image_title_prefix);
        imageDescription = context.getString(R.string.config_image_description);
    }

    public URL getEndpoint() throws MalformedURLException {
        // A chosen value with no protocol, from the property or the resource, makes the URL
        // constructor throw MalformedURLException to the caller.
        return new URL(System.getProperty("lorsara.api.endpoint", endpoint));
    }

    public URL getBaseUrl() throws MalformedURLException {
        return new URL(System.getProperty("lorsara.base.url", baseUrl));
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public String getMatAdvertiserId() {
        return matAdvertiserId;
    }

    public String getMatConversionKey() {
        return matConversionKey;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public String getTitlePrefix() {
        return titlePrefix;
    }

    /**
     * Photos taken for a listing are stored with this description, and ClearData deletes them by
     * it.
     */
    public String getImageDescription() {
        return imageDescription;
    }
}
