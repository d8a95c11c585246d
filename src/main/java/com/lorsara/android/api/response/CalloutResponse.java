/*
 * Carries one callout or a list of callouts; it keeps the base no-op, so nothing reaches a
 * resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.Callout;

import java.util.List;

public class CalloutResponse extends BaseResponse<Callout> {

    private Callout callout;
    private List<Callout> callouts;

    @Override
    public Callout getResource() {
        return this.callout;
    }

    @Override
    public List<Callout> getResources() {
        return this.callouts;
    }
}
