/*
 * Carries a single informational text resource.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.InformationalText;

import java.util.List;

public class InformationalTextResponse extends BaseResponse<InformationalText> {

    private InformationalText informationalText;

    @Override
    public InformationalText getResource() {
        return this.informationalText;
    }

    /**
     * Always null: there is no list form, so callers read getResource instead.
     */
    @Override
    public List<InformationalText> getResources() {
        return null;
    }
}
