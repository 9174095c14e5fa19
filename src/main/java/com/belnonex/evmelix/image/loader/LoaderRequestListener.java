/*
 * Bridges the library's load callbacks to two Action callbacks: a ready resource runs onSuccess,
 * and a failed load runs onError. RequestBuilder attaches it only for remote drawable targets.
 */
package com.belnonex.evmelix.image.loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belnonex.evmelix.core.interfaces.actions.Action;

class LoaderRequestListener<T> implements RequestListener<T> {

    private final Action onSuccess;
    private final Action onError;

    LoaderRequestListener(Action onSuccess, Action onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource,
                                   boolean isFirstResource) {

        onSuccess.execute();
        // Returning false, here and in onLoadFailed, lets the library still deliver the resource
        // or the error drawable to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onError.execute();
        return false;
    }
}
