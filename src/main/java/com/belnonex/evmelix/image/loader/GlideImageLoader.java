/*
 * Serves as the entry point for image requests. Each load overload wraps its source in a new
 * RequestBuilder, and getCache returns the cache supplied at construction.
 */
package com.belnonex.evmelix.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.signature.ObjectKey;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.image.loading.ImageRequestBuilder;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    private final ImageLoaderCache cache;

    public GlideImageLoader(ImageLoaderCache cache) {
        this.cache = cache;
    }

    @Override
    public ImageRequestBuilder load(int resourceId) {
        return new RequestBuilder(resourceId);
    }

    @Override
    public ImageRequestBuilder load(File filePath) {
        // Only file loads get a signature: the file's last-modified time becomes part of the cache
        // key, so an edited file on disk is not served from stale cache. A missing file reports 0
        // here.
        return new RequestBuilder(filePath)
                .signature(new ObjectKey(filePath.lastModified()));
    }

    @Override
    public ImageRequestBuilder load(Bitmap bitmap) {
        return new RequestBuilder(bitmap);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return new RequestBuilder(uri);
    }

    @Override
    public ImageRequestBuilder load(Drawable drawable) {
        return new RequestBuilder(drawable);
    }

    @Override
    public ImageLoaderCache getCache() {
        return cache;
    }
}
