/*
 * Static setters that store the two loader factories into GlideModule's package-private fields,
 * which registerComponents then passes to Glide's registry.
 */
package com.belnonex.evmelix.image.loader;

import app.module.ThumbnailLoaderFactoryProvider;
import app.providers3.LoaderFactoryProvider;

public abstract class GlideModuleInjector {
    public static void injectByteBufferLoaderFactory(GlideModule target, LoaderFactoryProvider byteBufferLoaderFactory) {
        target.byteBufferLoaderFactory = byteBufferLoaderFactory;
    }

    public static void injectBitmapLoaderFactory(GlideModule target, ThumbnailLoaderFactoryProvider bitmapLoaderFactory) {
        target.bitmapLoaderFactory = bitmapLoaderFactory;
    }
}
