package com.lorsara.android.api.resource;

/**
 * Common supertype of API resources; it declares no members.
 */
public abstract class BaseResource {
}
