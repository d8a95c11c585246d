/*
 * Builds the Retrofit RestAdapter used for API calls. It runs over OkHttp with a disk cache, uses
 * a Gson converter with underscore field naming and its own date parser, adds fixed headers and
 * user credentials to each request, and maps errors through ApiErrorHandler. Callers reach the
 * Gson instance and the adapter through getters. If setup throws an IOException, the trace is
 * printed and restAdapter stays null.
 */
package com.lorsara.android.api;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.lorsara.android.Application;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RestAdapter.LogLevel;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class ApiClient {

    /**
     * Java field `createdAt` maps to JSON key `created_at`.
     */
    private Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).registerTypeAdapter(Date.class, new ApiClient.DateDeserializer()).create();
    private RestAdapter restAdapter;

    /**
     * JSON date format is custom
     */
    private static class DateDeserializer implements JsonDeserializer<Date> {

        /**
         * The `Z` pattern accepts offsets like `+0100` but not `+01:00`, which is why deserialize
         * rewrites the text first.
         */
        private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        /**
         * Synchronized because dateFormat is not thread-safe and Retrofit parses answers on
         * several threads at once.
         */
        @Override
        public synchronized Date deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            Date date = null;
            try {
                String dateStr = element.getAsString();
                // Matches a time followed by a colon offset, such as `12:30:45+01:00`.
                Pattern p = Pattern.compile("\\d\\d:\\d\\d:\\d\\d[-\\+]\\d\\d:\\d\\d");
                Matcher m = p.matcher(dateStr);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    StringBuilder builder = new StringBuilder(m.group(0));
                    // Removes the colon three characters from the end, turning `12:30:45+01:00`
                    // into `12:30:45+0100`.
                    builder.deleteCharAt(builder.length() - 3);
                    m.appendReplacement(sb, builder.toString());
                }
                m.appendTail(sb);
                // Text that still fails to parse is logged, and null is returned as the date.
                date = dateFormat.parse(sb.toString());
            } catch (ParseException e) {
                Log.e("DateDeserializer", e.toString());
            }
            return date;
        }

    }

    @Inject public ApiClient(final Application application) {
        try {
            String endpoint = application.getConfiguration().getEndpoint().toString();

            OkHttpClient client = new OkHttpClient();
            // One megabyte response cache in the application's cache directory.
            Cache cache = new Cache(application.getCacheDir(), 1024 * 1024);
            client.setCache(cache);

            RequestInterceptor requestInterceptor = new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    request.addHeader("Accept", "application/json");
                    request.addHeader("User-Agent", application.getUserAgent());
                    request.addHeader("API-Version", "2014-08-04");
                    request.addHeader("X-API-DeviceID", application.getInstallationId());
                    request.addHeader("X-API-Attribution-App", "android");
                    request.addHeader("X-API-Attribution-Form-Factor", application.getFormFactor());

                    // The credentials map must be non-null; the user headers are added only when
                    // both id and token are present.
                    Map<String, String> userCreds = application.getUserSessionManager().getCredentials();
                    String userId = userCreds.get("userId");
                    String userToken = userCreds.get("userToken");

                    if ((userToken != null) && (userId != null)) {
                        request.addHeader("X-API-UserID", userId);
                        request.addHeader("X-API-Token", userToken);
                    }
                }
            };
            // BASIC logs request lines and response codes only when the configuration enables
            // logging.
            LogLevel logLevel = (application.getConfiguration().isLoggingEnabled()) ? LogLevel.BASIC : LogLevel.NONE;
            restAdapter = new RestAdapter.Builder().setEndpoint(endpoint).setClient(new OkClient(client)).setConverter(new GsonConverter(gson)).setRequestInterceptor(requestInterceptor).setErrorHandler(new ApiErrorHandler()).setLogLevel(logLevel).build();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Gson getGson() {
        return gson;
    }

    public RestAdapter getRestAdapter() {
        return restAdapter;
    }

}
