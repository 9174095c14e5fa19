/*
 * Mutable one-source image request: transform, placeholder, error, setCache and setTransformation
 * only record options and return this, and the settings are applied when addListener, loadAsync or
 * removeListener builds a Glide request. Integer sources are first turned into a DrawableCacheKey
 * so that the loader GlideModule registers serves them. addListener loads into a DrawableTarget,
 * removeListener loads a bitmap into a BitmapTarget, and loadAsync submits a sized bitmap load and
 * returns its Future. An exception while starting a load is logged at debug level and the load is
 * skipped.
 */
package com.belnonex.evmelix.image.loader;

import app.functional.impl.EmptyListener;
import app.image.ImageLoader;
import app.image2.RemoteImageTarget;
import app.image2.SourcedImageTarget;
import app.lifecycle2.Releasable;
import app.log.Log2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import ui.image.ImageSize;
import ui.image.ImageSpec;
import ui.image.ScaleType;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

class GlideImageRequest implements ImageLoader {
    private final Object source;
    private ImageSpec scaleType;
    private Integer placeholderRes;
    private Integer errorRes;
    private Key transformation;
    /**
     * Defaults to EmptyListener.INSTANCE so the listener built for remote loads never holds null.
     */
    private Releasable successCallback = EmptyListener.INSTANCE;
    private Releasable failureCallback = EmptyListener.INSTANCE;

    GlideImageRequest(Object source) {
        this.source = source;
    }

    private RequestBuilder applyOptions(Context context,
                                        RequestBuilder request) {

        if (placeholderRes != null) {
            // The placeholder is resolved to a Drawable here with the caller's context, while the
            // error is passed on as a resource id.
            request = (RequestBuilder) request.placeholder(ContextCompat.getDrawable(context, placeholderRes));
        }

        if (errorRes != null) {
            request = request.error(errorRes);
        }

        if (scaleType != null) {
            request = request.apply(buildScaleTransform(scaleType));
        }

        if (transformation != null) {
            // Used as Glide's signature, so a different key, such as another file modification
            // time, bypasses earlier cached results.
            request = (RequestBuilder) request.signature(transformation);
        }

        return request;
    }

    private Object resolveSource(Context context) {
        if (source instanceof Integer) {
            // A resource id becomes a DrawableCacheKey with its drawable already inflated; all
            // other sources reach Glide unchanged.
            return new DrawableResourceLoader().loadDrawable(context, (int) source);
        }

        return source;
    }

    private RequestOptions buildScaleTransform(ImageSpec scaleTransform) {
        RequestOptions options;
        if (scaleTransform.getScaleType() == ScaleType.CENTER_CROP) {
            options = RequestOptions.centerCropTransform();
        } else if (scaleTransform.getScaleType() == ScaleType.CENTER_INSIDE) {
            options = RequestOptions.centerInsideTransform();
        } else {
            // Thrown from applyOptions, which runs outside the try blocks of the load methods, so
            // it reaches their callers.
            throw new RuntimeException("Unknown param " + scaleTransform.getScaleType());
        }

        if (scaleTransform.getSize().isPresent()) {
            ImageSize size = scaleTransform.getSize().get();
            // For example, a size of 200 by 100 makes Glide produce a 200 by 100 pixel result
            // instead of one sized to the target.
            options = options.override(size.width, size.height);
        }

        if (scaleTransform.getFallback().isPresent()) {
            // a fallback is not supported, this path always fails
            throw new UnsupportedOperationException("Image fallback is not supported");
        }

        return options;
    }

    @Override
    public void addListener(SourcedImageTarget callback) {
        final Context context = callback.getImageView().getContext();

        RequestBuilder request;
        try {
            // Only source resolution and request creation are guarded; an exception here is logged
            // and no load starts.
            request = Glide.with(callback.getImageView()).load(resolveSource(context));
        } catch (Exception e) {
            Log2.debugWithException(getClass().getSimpleName(), e);
            return;
        }

        // Any value of getLoadedFrom other than REMOTE or LOCAL starts no load.
        switch (callback.getLoadedFrom()) {
            // Remote loads skip animation, report success and failure through ImageLoadListener
            // and are not kept in the disk cache.
            case REMOTE:
                ((RequestBuilder) ((RequestBuilder) applyOptions(context, request)
                        .dontAnimate())
                        .addListener(new ImageLoadListener(successCallback, failureCallback))
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(new DrawableTarget(callback));
                break;
            case LOCAL:
                applyOptions(context, request)
                        .into(new DrawableTarget(callback));
                break;
        }
    }

    @Override
    public Future loadAsync(Context c, int width, int height) {
        RequestBuilder request;
        try {
            request = Glide.with(c).asBitmap().load(resolveSource(c));
        } catch (Exception e) {
            Log2.debugWithException(getClass().getSimpleName(), e);
            // Callers get a future already completed with null rather than an exception.
            return CompletableFuture.completedFuture(null);
        }

        return applyOptions(c, request)
                .submit(width, height);
    }

    @Override
    public ImageLoader transform(ImageSpec ImageSpec) {
        this.scaleType = ImageSpec;
        return this;
    }

    @Override
    public ImageLoader placeholder(int drawable) {
        this.placeholderRes = drawable;
        return this;
    }

    @Override
    public ImageLoader error(int drawable) {
        this.errorRes = drawable;
        return this;
    }

    @Override
    public void removeListener(RemoteImageTarget target) {
        final Context context = target.getImageView().getContext();

        RequestBuilder request;
        try {
            request = Glide.with(target.getImageView())
                    .asBitmap()
                    .load(resolveSource(context));
        } catch (Exception e) {
            Log2.debugWithException(getClass().getSimpleName(), e);
            return;
        }

        applyOptions(context, request)
                .into(new BitmapTarget(target));
    }

    @Override
    public ImageLoader setCache(Releasable removeListener) {
        // Sets the Releasable that ImageLoadListener releases when a remote load succeeds.
        this.successCallback = removeListener;
        return this;
    }

    ImageLoader setTransformation(Key transformation) {
        this.transformation = transformation;
        return this;
    }
}
