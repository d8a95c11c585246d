package com.lorsara.android.api.resource;

/**
 * Common supertype of API resources.
 */
public abstract class BaseResource {

    /**
     * Lets a resource index itself and fill the shared map; does nothing unless overridden.
     */
    public void process(ResourceMap resourceMap) {
    }
}
