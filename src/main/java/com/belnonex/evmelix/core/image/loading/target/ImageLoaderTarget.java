package com.belnonex.evmelix.core.image.loading.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public interface ImageLoaderTarget<T> {

    void onLoadStarted(@Nullable Drawable placeholder);

    void setResource(T resource);

    /**
     * @param resource new resource to use, or returns itself
     * @return new source to pass for the target, or self for original target
     */
    @MainThread
    T onResourceReady(T resource);

    /**
     * @return new drawable to use
     */
    @MainThread
    Drawable onLoadFailed(@Nullable Drawable errorDrawable);

    /**
     * Return target image view
     */
    @MainThread
    @Nullable
    ImageView getTargetImageView();
}
