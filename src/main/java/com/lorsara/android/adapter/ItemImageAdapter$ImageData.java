package com.lorsara.android.adapter;

import android.net.Uri;

// Image data assuming either a URL or a Uri
public class ItemImageAdapter$ImageData
{
    /**
     * getView reads uri first, then url; resourceId is not read there.
     */
    public String url;
    public Uri uri;
    public Integer resourceId;
    
    public ItemImageAdapter$ImageData()
    {
    }
}
