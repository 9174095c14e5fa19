/*
 * Adapts a DrawableTarget to Glide's ImageViewTarget. Load start, success and failure callbacks
 * are routed through the DrawableTarget, which may substitute the drawable Glide passes on.
 * Showing the result is delegated to the DrawableTarget's setResource.
 */
package com.belnonex.evmelix.image.loader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belnonex.evmelix.core.image.loading.target.DrawableTarget;

class DrawableViewTarget extends ImageViewTarget<Drawable> {

    final private DrawableTarget drawableTarget;

    public DrawableViewTarget(DrawableTarget drawableTarget) {
        super(drawableTarget.getTargetImageView());
        this.drawableTarget = drawableTarget;
    }

    @Override
    protected void setResource(Drawable resource) {
        drawableTarget.setResource(resource);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The drawable the superclass receives is the one returned by
        // drawableTarget.onResourceReady, not necessarily the one Glide loaded.
        super.onResourceReady(drawableTarget.onResourceReady(resource), transition);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // The superclass handles the placeholder first, and then the DrawableTarget is notified.
        super.onLoadStarted(placeholder);
        drawableTarget.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(drawableTarget.onLoadFailed(errorDrawable));
    }
}
