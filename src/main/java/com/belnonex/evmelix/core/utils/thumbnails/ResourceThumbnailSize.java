package com.belnonex.evmelix.core.utils.thumbnails;

import android.content.Context;

import androidx.annotation.DimenRes;

/**
 * A thumbnail size read from dimension resources, in pixels; read on each call, so it follows the
 * current configuration.
 */
public class ResourceThumbnailSize implements ThumbnailSize {
    private final Context context;
    private final int widthRes;
    private final int heightRes;

    public ResourceThumbnailSize(Context context, @DimenRes int widthRes, @DimenRes int heightRes) {
        this.context = context;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
    }

    @Override
    public int getWidth() {
        return context.getResources().getDimensionPixelSize(widthRes);
    }

    @Override
    public int getHeight() {
        return context.getResources().getDimensionPixelSize(heightRes);
    }
}
