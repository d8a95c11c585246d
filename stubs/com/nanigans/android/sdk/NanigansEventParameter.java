// Stand-in for the Nanigans SDK's NanigansEventParameter (not served here): the app only passes empty arrays of it.
package com.nanigans.android.sdk;

public class NanigansEventParameter {
}
