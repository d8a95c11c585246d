/*
 * Checked exception that carries an HTTP status code along with its message, both shown by
 * toString.
 */
package com.lorsara.android.api;

public class LorsaraException extends Exception {

    private int statusCode;

    public LorsaraException(int statusCode, String detailMessage) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public LorsaraException(int statusCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        // For message `Not found` with status 404, this gives `Not found, Code: 404`.
        return getMessage() + ", " + "Code: " + getStatusCode();
    }

}
