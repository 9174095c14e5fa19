/*
 * Holds an already loaded drawable together with its resource id and night-mode bits, and serves
 * as a load model whose equality ignores the drawable itself.
 */
package com.belnonex.evmelix.image.loader;

import android.graphics.drawable.Drawable;

import java.util.Objects;

class ThemedResource {

    private final Drawable drawable;
    private final int resId;
    //night or day bitmask
    private final int mode;

    ThemedResource(Drawable drawable, int resId, int mode) {
        this.drawable = drawable;
        this.resId = resId;
        this.mode = mode;
    }

    Drawable getDrawable() {
        return drawable;
    }

    /**
     * Equality and hash use only resId and mode. Two instances built from separately loaded
     * drawables with the same id under the same mode are therefore equal and share a cache key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThemedResource)) return false;
        ThemedResource that = (ThemedResource) o;
        return resId == that.resId &&
                mode == that.mode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resId, mode);
    }
}
