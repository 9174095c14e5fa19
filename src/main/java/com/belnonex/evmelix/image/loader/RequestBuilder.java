/*
 * Collects an image request's settings (model, placeholder and error resources, scale and size
 * options, cache signature, success and error actions) and turns them into a library request when
 * into() is called with a target. into() first checks the target view's activity, then swaps an
 * Integer model for a day/night-aware ThemedResource. It then picks a bitmap or drawable request
 * by target type and layers the stored options on top. Remote drawable targets also get the
 * success/error listener, no animation and no disk cache; other targets load without running the
 * actions.
 */
package com.belnonex.evmelix.image.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belnonex.evmelix.core.image.loading.ImageRequestBuilder;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.image.loading.options.RoundedCorners;
import com.belnonex.evmelix.core.image.loading.options.ScaleType;
import com.belnonex.evmelix.core.image.loading.options.Size;
import com.belnonex.evmelix.core.image.loading.target.BitmapTarget;
import com.belnonex.evmelix.core.image.loading.target.DrawableTarget;
import com.belnonex.evmelix.core.image.loading.target.ImageLoaderTarget;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import app.display2.ContextUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

class RequestBuilder implements ImageRequestBuilder {

    private static final String GLIDE_INIT_ERROR = "Could not init glide";

    /**
     * Not final: getGlideRequest replaces an Integer resource id with a ThemedResource and writes
     * it back here. A later into() on the same builder therefore reuses the resource resolved for
     * the first view's context.
     */
    private Object model;
    /**
     * These ids are boxed so that null can mean the option was never set, in which case
     * addOptionsToGlideRequest leaves it off the request.
     */
    private @DrawableRes Integer placeholderRes;
    private @DrawableRes Integer errorRes;
    private ImageLoaderOptions options;
    private Key signature;
    /**
     * Both actions default to NullAction, so a listener can be attached without null checks when
     * no action was given.
     */
    private Action onSuccess = NullAction.INSTANCE;
    private Action onError = NullAction.INSTANCE;

    RequestBuilder(Object model) {
        this.model = model;
    }

    @Override
    public ImageRequestBuilder placeholder(@DrawableRes int placeholder) {
        this.placeholderRes = placeholder;
        return this;
    }

    @Override
    public ImageRequestBuilder errorResources(@DrawableRes int errorResId) {
        this.errorRes = errorResId;
        return this;
    }

    @Override
    public ImageRequestBuilder options(ImageLoaderOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Package-private and not part of ImageRequestBuilder; the Key is applied as the request's
     * signature in addOptionsToGlideRequest.
     */
    ImageRequestBuilder signature(Key signature) {
        this.signature = signature;
        return this;
    }

    @Override
    public ImageRequestBuilder onSuccess(Action onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    @Override
    public ImageRequestBuilder onError(Action onError) {
        this.onError = onError;
        return this;
    }

    @Override
    public void into(BitmapTarget target) {
        GlideRequest<Bitmap> glideRequest = getGlideRequest(target);
        // A null request means the view's activity is finishing or destroyed. The load is then
        // dropped and neither action runs.
        if (glideRequest == null) {
            return;
        }
        // Bitmap targets never get the LoaderRequestListener, so onSuccess and onError are not
        // called on this path.
        glideRequest.into(new BitmapViewTarget(target));
    }

    @Override
    public void into(DrawableTarget target) {
        GlideRequest<Drawable> glideRequest = getGlideRequest(target);
        if (glideRequest == null) {
            return;
        }

        // Only REMOTE loads report to onSuccess and onError, and they also skip disk caching and
        // any transition animation. LOCAL loads run without the actions, and any other policy
        // value leaves the request unstarted.
        switch (target.getTargetPolicy()) {
            case REMOTE:
                glideRequest
                        .dontAnimate()
                        .addListener(new LoaderRequestListener<>(onSuccess, onError))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new DrawableViewTarget(target));
                break;
            case LOCAL:
                glideRequest.into(new DrawableViewTarget(target));
                break;
            default:
                break;
        }
    }

    private <T> GlideRequest<T> getGlideRequest(ImageLoaderTarget<T> target) {
        // The context comes from the target's view, so placeholder drawables and themed resources
        // are resolved with that view's theme and configuration.
        Context context = target.getTargetImageView().getContext();
        Activity activity = ContextUtils.getActivity(context);

        // When ContextUtils finds no activity, the request still goes ahead; only a finishing or
        // destroyed activity stops it.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }

        // An Integer model becomes a ThemedResource carrying the current night-mode bits, so the
        // same drawable id yields different model keys by day and by night. For example, one id
        // under UI_MODE_NIGHT_NO and again under UI_MODE_NIGHT_YES compares unequal.
        if (model instanceof Integer) {
            model = new ThemedResourceFactory().create(context, (Integer) model);
        }

        GlideRequest<T> loadGlideRequest = getLoadGlideRequest(target);
        return addOptionsToGlideRequest(context, loadGlideRequest);
    }

    @NonNull
    private <T> GlideRequest<T> getLoadGlideRequest(ImageLoaderTarget<T> target) {
        GlideRequest<T> request = null;
        // BitmapTarget is checked first. A DrawableTarget gets the manager's default load, which
        // yields a Drawable request.
        if (target instanceof BitmapTarget) {
            //noinspection unchecked
            request = (GlideRequest<T>) GlideApp.with(target.getTargetImageView()).asBitmap().load(model);
        } else if (target instanceof DrawableTarget) {
            //noinspection unchecked
            request = (GlideRequest<T>) GlideApp.with(target.getTargetImageView()).load(model);
        }

        // A target of neither type ends here with IllegalStateException. Returning null instead
        // would make into() treat the load as dropped.
        if (request == null) {
            throw new IllegalStateException(GLIDE_INIT_ERROR);
        }
        return request;
    }

    private <T> GlideRequest<T> addOptionsToGlideRequest(Context context, GlideRequest<T> loadGlideRequest) {
        GlideRequest<T> glideRequest = loadGlideRequest;

        if (placeholderRes != null) {
            // The placeholder is turned into a Drawable now with the view's context, while the
            // error id is handed on for the library to resolve.
            Drawable placeholderDrawable = ContextCompat.getDrawable(context, placeholderRes);
            glideRequest = glideRequest.placeholder(placeholderDrawable);
        }

        if (errorRes != null) {
            glideRequest = glideRequest.error(errorRes);
        }

        if (options != null) {
            // Scale, size and corner options are merged through apply() after placeholder and
            // error have been set.
            glideRequest = glideRequest.apply(getRequestOptions(options));
        }

        if (signature != null) {
            glideRequest = glideRequest.signature(signature);
        }

        return glideRequest;
    }

    private RequestOptions getRequestOptions(ImageLoaderOptions options) {
        RequestOptions requestOptions;

        // Only CENTER_CROP and CENTER_INSIDE are accepted; any other scale type throws a
        // RuntimeException naming it, which surfaces from into().
        if (options.getScaleType() == ScaleType.CENTER_CROP) {
            requestOptions = RequestOptions.centerCropTransform();
        } else if (options.getScaleType() == ScaleType.CENTER_INSIDE) {
            requestOptions = RequestOptions.centerInsideTransform();
        } else {
            throw new RuntimeException("Unknown param " + options.getScaleType());
        }

        // Example: a Size of 200 by 100 becomes override(200, 100), so the image is requested at
        // that size instead of the view's measured size.
        if (options.getSize().isPresent()) {
            Size size = options.getSize().get();
            requestOptions = requestOptions.override(size.width, size.height);
        }

        if (options.getRoundedCorners().isPresent()) {
            RoundedCorners roundedCorners = options.getRoundedCorners().get();

            // The corner radius comes from the options, and the second argument, the margin, is
            // fixed at 0.
            requestOptions = requestOptions.transform(new RoundedCornersTransformation(roundedCorners.radius, 0));
        }

        return requestOptions;
    }
}
