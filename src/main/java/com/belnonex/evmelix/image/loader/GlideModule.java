/*
 * Glide calls registerComponents while it builds its instance; the method first fills its two
 * factory fields from the app component, then adds four model-to-data loaders. append places each
 * one after Glide's own loaders for the same model and data types.
 */
package com.belnonex.evmelix.image.loader;

import app.di2.AppComponent;
import app.model.FileInfo2;
import app.module.ThumbnailLoaderFactoryProvider;
import app.providers3.ByteBufferModel;
import app.providers3.LoaderFactoryProvider;
import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.nio.ByteBuffer;

/**
 * Registers the app's loaders for drawable keys, themed resources, file thumbnails and byte buffers.
 */
public class GlideModule extends AppGlideModule {

    /**
     * Null until injectGlideModule runs at the start of registerComponents.
     */
    ThumbnailLoaderFactoryProvider bitmapLoaderFactory;

    LoaderFactoryProvider byteBufferLoaderFactory;

    @Override
    public void registerComponents(Context context,
                                   Glide glide,
                                   Registry registry) {

        // Must precede the appends below, which pass the two injected factory fields.
        AppComponent.from(context).injectGlideModule(this);

        registry.append(DrawableCacheKey.class,
                   Drawable.class,
                   new DrawableModelLoader.DrawableModelLoaderFactory());

        // RequestBuilder turns a resource id into a ThemedResource.
        registry.append(ThemedResource.class,
                Drawable.class,
                new ThemedResourceLoader.Factory());

        registry.append(FileInfo2.class,
                Bitmap.class,
                bitmapLoaderFactory);

        registry.append(ByteBufferModel.class,
                ByteBuffer.class,
                byteBufferLoaderFactory);
    }
}
