/*
 * Adapts a BitmapTarget to Glide's ImageViewTarget. Glide's lifecycle callbacks are forwarded to
 * the BitmapTarget, which can swap the bitmap or error drawable before Glide's own handling sees
 * it. Displaying the final bitmap is also delegated to the BitmapTarget through setResource.
 */
package com.belnonex.evmelix.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belnonex.evmelix.core.image.loading.target.BitmapTarget;

class BitmapViewTarget extends ImageViewTarget<Bitmap> {

    final private BitmapTarget bitmapTarget;

    BitmapViewTarget(BitmapTarget bitmapTarget) {
        super(bitmapTarget.getTargetImageView());
        this.bitmapTarget = bitmapTarget;
    }
    @Override
    protected void setResource(Bitmap resource) {
        bitmapTarget.setResource(resource);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Glide's bitmap first goes through bitmapTarget.onResourceReady, and the value it returns
        // is what the superclass goes on to display.
        super.onResourceReady(bitmapTarget.onResourceReady(resource), transition);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        bitmapTarget.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The error drawable is likewise replaced by whatever bitmapTarget.onLoadFailed returns
        // before Glide shows it.
        super.onLoadFailed(bitmapTarget.onLoadFailed(errorDrawable));
    }
}
