/*
 * Glide ImageViewTarget for bitmaps that routes each stage through a RemoteImageTarget: the
 * placeholder and the loaded bitmap pass through the callback's transforms before display, a
 * failure's error drawable goes to setPlaceholder, and the value Glide sets on the view is handed
 * to the callback's setResource.
 */
package com.belnonex.evmelix.image.loader;

import app.image2.RemoteImageTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

class BitmapTarget extends ImageViewTarget {
    private final RemoteImageTarget callback;

    BitmapTarget(RemoteImageTarget callback) {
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
        releaseBitmap((Bitmap) object);
    }

    @Override
    public void onResourceReady(Object object, Transition transition) {
        showBitmap((Bitmap) object, transition);
    }

    public void showBitmap(Bitmap object, Transition transition) {
        super.onResourceReady(callback.transformObject(object), transition);
    }

    protected void releaseBitmap(Bitmap object) {
        callback.setResource(object);
    }
}
