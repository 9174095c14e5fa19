/*
 * Glide ImageViewTarget for drawables that routes each stage through a SourcedImageTarget: the
 * placeholder and the loaded drawable pass through the callback's transforms before display, a
 * failure's error drawable goes to setPlaceholder, and the value Glide sets on the view goes to
 * the callback's setResource.
 */
package com.belnonex.evmelix.image.loader;

import app.image2.SourcedImageTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;

class DrawableTarget extends ImageViewTarget {
    private final SourcedImageTarget callback;

    public DrawableTarget(SourcedImageTarget callback) {
        super(callback.getImageView());
        this.callback = callback;

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // super shows the error drawable first; the callback then also receives it.
        callback.setPlaceholder(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(callback.transform(placeholder));
    }

    @Override
    protected void setResource(Object object) {
        releaseDrawable((Drawable) object);
    }

    @Override
    public void onResourceReady(Object object, Transition transition) {
        showDrawable((Drawable) object, transition);
    }

    public void showDrawable(Drawable object, Transition transition) {
        super.onResourceReady(callback.transformObject(object), transition);
    }

    protected void releaseDrawable(Drawable object) {
        callback.setResource(object);
    }
}
