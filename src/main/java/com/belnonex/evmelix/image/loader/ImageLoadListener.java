/*
 * Glide request listener that releases one Releasable when a load fails and another when it
 * succeeds; GlideImageRequest attaches it to remote loads.
 */
package com.belnonex.evmelix.image.loader;

import app.lifecycle2.Releasable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

class ImageLoadListener implements RequestListener<Object> {

    private final Releasable successListener;
    private final Releasable failureListener;

    ImageLoadListener(Releasable successListener,
                      Releasable failureListener) {

        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public boolean onLoadFailed(GlideException e,
                                Object model,
                                Target<Object> target,
                                boolean isFirstResource) {

        failureListener.release();
        // Returning false leaves the failure unhandled, so Glide still calls the target's
        // onLoadFailed and shows the error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource,
                                   Object model,
                                   Target<Object> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {

        successListener.release();
        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }
}
