/*
 * Holds one content module or a list of them, and copies whichever is present into a resource map.
 */
package com.lorsara.android.api.response;

import com.lorsara.android.api.resource.ContentModule;
import com.lorsara.android.api.resource.ResourceMap;

import java.util.List;

public class ContentModulesResponse extends BaseResponse<ContentModule> {

    private ContentModule contentModule;
    private List<ContentModule> contentModules;

    public ContentModulesResponse() {
        super();
    }

    @Override
    public ContentModule getResource() {
        return this.contentModule;
    }

    @Override
    public List<ContentModule> getResources() {
        return this.contentModules;
    }

    /**
     * Single and list are checked on their own, so a response with both adds the single module
     * first and then the list; null fields are skipped.
     */
    public void processIntoResourceMap(ResourceMap resourceMap) {
        if (contentModule != null) {
            resourceMap.addContentModule(contentModule);
        }
        if (contentModules != null) {
            resourceMap.addContentModules(contentModules);
        }
    }
}
