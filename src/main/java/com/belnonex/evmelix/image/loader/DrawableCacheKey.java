/*
 * Cache key for a resolved drawable: it carries the Drawable but identifies it only by resource id
 * and night-mode bits.
 */
package com.belnonex.evmelix.image.loader;

import android.graphics.drawable.Drawable;

import java.util.Objects;

class DrawableCacheKey {
    private final Drawable drawable;
    private final int resourceId;
    private final int uiMode;

    DrawableCacheKey(Drawable drawable, int resourceId, int uiMode) {
        this.drawable = drawable;
        this.resourceId = resourceId;
        this.uiMode = uiMode;
    }

    Drawable getDrawable() {
        return drawable;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if (!(o instanceof DrawableCacheKey)) {
            return false;
        }

        DrawableCacheKey rhs = (DrawableCacheKey) o;
        // The drawable is left out, so two keys for one resource id and the same night bits are
        // equal even when they hold different Drawable instances.
        return  resourceId == rhs.resourceId &&
                uiMode == rhs.uiMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resourceId, uiMode);
    }
}
