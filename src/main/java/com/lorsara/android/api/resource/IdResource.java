/*
 * Resource whose subclasses supply an integer id through getId.
 */
package com.lorsara.android.api.resource;

public abstract class IdResource extends BaseResource {
    public abstract int getId();
}
