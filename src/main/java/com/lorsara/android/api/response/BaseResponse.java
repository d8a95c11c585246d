/*
 * Abstract base for typed API responses: each subclass exposes one resource and a list of type T,
 * and may override processIntoResourceMap to copy what it holds into a shared ResourceMap.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.BaseResource;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;
import java.util.Map;

abstract public class BaseResponse<T extends BaseResource> {

    /**
     * Never assigned in this class, so it reads as null unless set from outside.
     */
    private Map<String, Cursor> cursor;

    public BaseResponse() {
        super();
    }

    abstract public T getResource();

    abstract public List<T> getResources();

    public Map<String, Cursor> getCursor() {
        return this.cursor;
    }

    public void processIntoResourceMap(ResourceMap map) {
        // by default, does nothing
    }
}
