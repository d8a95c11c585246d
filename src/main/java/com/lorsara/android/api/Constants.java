/*
 * Cache lifetimes in seconds, and whole Cache-Control header lines built from them.
 */
package com.lorsara.android.api;

public class Constants {

    public static final int FIVE_MINS = 300;
    /**
     * Three days of 86400 seconds each; five days gives 432000.
     */
    public static final int THREE_DAYS = 259200;
    public static final int FIVE_DAYS = 432000;
    /**
     * Produces `Cache-Control: public, max-age=300, s-maxage=300, max-stale=300`.
     */
    public static final String MAX_AGE_FIVE_MINS = "Cache-Control: public, max-age=" + FIVE_MINS + ", s-maxage=" + FIVE_MINS + ", max-stale=" + FIVE_MINS;
    public static final String MAX_AGE_THREE_DAYS = "Cache-Control: public, max-age=" + THREE_DAYS + ", s-maxage=" + THREE_DAYS + ", max-stale=" +
            THREE_DAYS;
    public static final String MAX_AGE_FIVE_DAYS = "Cache-Control: public, max-age=" + FIVE_DAYS + ", s-maxage=" + FIVE_DAYS + ", max-stale=" + FIVE_DAYS;

}
