package com.belnonex.evmelix.image.loader;

import app.functional.impl.EmptyListener;
import app.image.ImageLoader;
import app.image2.RemoteImageTarget;
import app.image2.SourcedImageTarget;
import app.lifecycle2.Releasable;
import app.log.Log2;
import engine.CacheStrategy;
import load.Key;
import request.ImageOptions;
import ui.image.ImageSize;
import ui.image.ImageSpec;
import ui.image.ScaleType;

import android.content.Context;

import androidx.appcompat.widget.x_2;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Collects options through a fluent interface and applies them when a target or size is given; the
 * success and failure callbacks default to no-op listeners.
 */
class GlideImageRequest implements ImageLoader {
    private final Object source;
    private ImageSpec scaleType;
    private Integer placeholderRes;
    private Integer errorRes;
    private Key transformation;
    private Releasable successCallback = EmptyListener.INSTANCE;
    private Releasable failureCallback = EmptyListener.INSTANCE;

    GlideImageRequest(Object source) {
        this.source = source;
    }

    /**
     * Only options that were set are applied; a null field leaves Glide's default.
     */
    private RequestBuilder applyOptions(Context context,
                                        RequestBuilder request) {

        if (placeholderRes != null) {
            request = (RequestBuilder) request.W(ContextCompat.e(context, placeholderRes));
        }

        if (errorRes != null) {
            request = request.x0(errorRes);
        }

        if (scaleType != null) {
            request = request.a(buildScaleTransform(scaleType));
        }

        if (transformation != null) {
            request = (RequestBuilder) request.signature(transformation);
        }

        return request;
    }

    /**
     * Resource ids become a DrawableCacheKey so the registered drawable loader handles them with
     * night mode in the key.
     */
    private Object resolveSource(Context context) {
        if (source instanceof Integer) {
            return new DrawableResourceLoader().loadDrawable(context, (int) source);
        }

        return source;
    }

    /**
     * Only CENTER_CROP and CENTER_INSIDE are accepted; any other scale type throws.
     */
    private ImageOptions buildScaleTransform(ImageSpec scaleTransform) {
        ImageOptions options;
        if (scaleTransform.getScaleType() == ScaleType.CENTER_CROP) {
            options = ImageOptions.centerCrop();
        } else if (scaleTransform.getScaleType() == ScaleType.CENTER_INSIDE) {
            options = ImageOptions.centerInside();
        } else {
            throw new RuntimeException("Unknown param " + scaleTransform.getScaleType());
        }

        if (scaleTransform.getSize().isPresent()) {
            ImageSize size = (ImageSize) scaleTransform.getSize().get();
            options = (ImageOptions) options.resize(size.width, size.height);
        }

        if (scaleTransform.getFallback().isPresent()) {
            // a fallback is not supported, this path always fails
            x_2.a(scaleTransform.getFallback().get());
            throw null;
        }

        return options;
    }

    @Override
    public void addListener(SourcedImageTarget callback) {
        final Context context = callback.getImageView().getContext();

        // A failure while building the request is logged at debug level and the load is skipped.
        RequestBuilder request;
        try {
            request = Glide.with(callback.getImageView()).load(resolveSource(context));
        } catch (Exception e) {
            Log2.debugWithException(getClass().getSimpleName(), e);
            return;
        }

        switch (callback.getLoadedFrom()) {
            // Remote loads get the listener and the REMOTE cache strategy; local loads get
            // neither.
            case REMOTE:
                ((RequestBuilder) ((RequestBuilder) applyOptions(context, request)
                        .j())
                        .p0(new ImageLoadListener(successCallback, failureCallback))
                        .i(CacheStrategy.REMOTE))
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
            request = Glide.with(c).j().load(resolveSource(c));
        } catch (Exception e) {
            Log2.debugWithException(getClass().getSimpleName(), e);
            // A failed build returns a future already completed with null instead of throwing.
            return CompletableFuture.completedFuture(null);
        }

        return applyOptions(c, request)
                .H0(width, height);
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
                    .j()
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
        this.successCallback = removeListener;
        return this;
    }

    ImageLoader setTransformation(Key transformation) {
        this.transformation = transformation;
        return this;
    }
}
