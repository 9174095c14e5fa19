/*
 * Creates a fresh GlideImageRequest for each kind of source and hands back the MemoryTrimCallback
 * it was built with.
 */
package com.belnonex.evmelix.image.loader;

import app.image.ImageLoader;
import app.image.ImageRequest;
import app.image.MemoryTrimCallback;
import com.bumptech.glide.signature.ObjectKey;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class ImageRequestFactory implements ImageRequest {
    private final MemoryTrimCallback defaults;

    public ImageRequestFactory(MemoryTrimCallback defaults) {
        this.defaults = defaults;
    }

    @Override
    public ImageLoader loadUri(Uri source) {
        return new GlideImageRequest(source);
    }

    @Override
    public ImageLoader loadFile(File source) {
        // The file's modification time becomes the request signature: if a file changes from time
        // 1000 to 2000, the key differs and Glide loads it again instead of reusing the cached
        // image.
        return new GlideImageRequest(source)
                .setTransformation(new ObjectKey(source.lastModified()));
    }

    @Override
    public ImageLoader loadDrawable(Drawable drawable) {
        return new GlideImageRequest(drawable);
    }

    @Override
    public ImageLoader loadResource(int resId) {
        // The id is boxed to an Integer, which GlideImageRequest turns into a DrawableCacheKey at
        // load time.
        return new GlideImageRequest(resId);
    }

    @Override
    public ImageLoader loadBitmap(Bitmap bitmap) {
        return new GlideImageRequest(bitmap);
    }

    @Override
    public ImageLoader load(Object source) {
        return new GlideImageRequest(source);
    }

    @Override
    public MemoryTrimCallback getTrimCallbacks() {
        return defaults;
    }
}
