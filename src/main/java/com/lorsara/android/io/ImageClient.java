/*
 * Builds one Volley ImageLoader whose requests go through a HurlStack with UnderscoreUrlRewriter.
 * It is backed by an in-memory LRU cache of decoded bitmaps keyed by URL. Callers share the loader
 * returned by getImageLoader.
 */
package com.lorsara.android.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lorsara.android.util.UnderscoreUrlRewriter;

public class ImageClient {
    private ImageLoader imageLoader;

    public ImageClient(Context context) {
        RequestQueue queue = Volley.newRequestQueue(context, new HurlStack(new UnderscoreUrlRewriter()));
        ImageLoader.ImageCache imageCache = new ImageLoader.ImageCache() {
            // LruCache's default sizeOf counts entries, so this keeps at most 50 bitmaps
            // regardless of their byte size, dropping the least recently used.
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(50);

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }
        };
        imageLoader = new ImageLoader(queue, imageCache);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
