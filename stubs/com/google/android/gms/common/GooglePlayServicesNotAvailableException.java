// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (not served here): declared by AdvertisingIdClient, never thrown.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
