/*
 * Row holder for ContentModuleAdapter that keeps the image view and the module shown, and opens
 * that module's deep link when the image is tapped.
 */
package com.lorsara.android.adapter;

import android.view.View;

import com.lorsara.android.api.resource.ContentModule;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.NetworkImageView;

/**
 * Row tag. The module is set for each row bound and is used for clicks.
 */
public class ContentModuleAdapter$ViewHolder
{

    NetworkImageView image;
    final ContentModuleAdapter owner;
    ContentModule module;

    ContentModuleAdapter$ViewHolder(ContentModuleAdapter owner, ContentModule module)
    {
        this.owner = owner;
        this.module = module;
    }

    public void onImageClick(View view)
    {
        // A null module makes the tap do nothing; otherwise the adapter's context must be a
        // BaseActivity, or the cast fails.
        if(module != null)
            owner.navigationHelper.openUri((BaseActivity)owner.getContext(), module.getDeeplink());
    }

    public ContentModule getModule()
    {
        return module;
    }
}
