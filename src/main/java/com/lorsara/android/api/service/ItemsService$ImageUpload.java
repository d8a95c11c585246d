package com.lorsara.android.api.service;

import retrofit.mime.TypedByteArray;

/**
 * The photo's bytes, sent with a file name so the part arrives as a file upload.
 */
class ItemsService$ImageUpload extends TypedByteArray
{

    ItemsService$ImageUpload(String mimeType, byte[] bytes)
    {
        super(mimeType, bytes);
    }

    @Override
    public String fileName()
    {
        return "image";
    }
}
