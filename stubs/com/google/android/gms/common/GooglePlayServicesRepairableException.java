// Stand-in for Google Play services' GooglePlayServicesRepairableException (not served here): declared by AdvertisingIdClient, never thrown.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
