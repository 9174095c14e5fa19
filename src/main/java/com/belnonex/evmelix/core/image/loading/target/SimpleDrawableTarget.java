/*
 * Minimal drawable target that puts the loaded drawable straight into its ImageView and passes
 * ready and error drawables through unchanged.
 */
package com.belnonex.evmelix.core.image.loading.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class SimpleDrawableTarget implements DrawableTarget {

    /**
     * Protected so subclasses such as OverlayDrawableTarget can set drawables on the same view.
     */
    protected final ImageView imageView;
    private final DrawableTargetSourcePolicy targetPolicy;

    public SimpleDrawableTarget(ImageView imageView) {
        this(imageView, DrawableTargetSourcePolicy.REMOTE);
    }

    public SimpleDrawableTarget(ImageView imageView, DrawableTargetSourcePolicy targetPolicy) {
        this.imageView = imageView;
        this.targetPolicy = targetPolicy;
    }

    /**
     * The placeholder is ignored, and this method leaves the view untouched.
     */
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        //NOP
    }

    @Override
    public void setResource(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Returning the input means no substitute drawable is supplied for a ready load; onLoadFailed
     * below does the same for errors.
     */
    @Override
    public Drawable onResourceReady(Drawable drawable) {
        return drawable;
    }

    @Override
    public Drawable onLoadFailed(@Nullable Drawable errorDrawable) {
        return errorDrawable;
    }

    @Nullable
    @Override
    public ImageView getTargetImageView() {
        return imageView;
    }

    @Override
    public DrawableTargetSourcePolicy getTargetPolicy() {
        return targetPolicy;
    }
}
