/*
 * Turns Retrofit failures into app errors. The response body is read as `{"error": ...}`. When it
 * parses, the status and message go to Application.onApiError, and a non-null message is wrapped
 * in a LorsaraException. Any other failure is returned as the original RetrofitError.
 */
package com.lorsara.android.api;

import android.util.Log;

import com.lorsara.android.Application;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class ApiErrorHandler implements ErrorHandler {

    private final String TAG = "ApiErrorHandler";

    class ErrorResponse {
        public String error;
    }

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        Exception error = retrofitError;
        ErrorResponse errorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
        Application application = Application.getInstance();
        if (errorResponse != null) {
            Integer statusCode = retrofitError.getResponse().getStatus();
            // This runs whenever the body parses, even if its `error` field is null, but such
            // errors are not wrapped.
            application.onApiError(statusCode, errorResponse.error);
        }
        if (errorResponse != null && errorResponse.error != null) {
            Log.e(TAG, errorResponse.error);
            error = new LorsaraException(retrofitError.getResponse().getStatus(), errorResponse.error, retrofitError);
        }
        return error;
    }

}
