/*
 * Describes a square drawable overlay as a plain value. The resource id is kept along with one
 * edge length, which serves as both height and width, and two overlays are equal when both numbers
 * match.
 */
package com.belnonex.evmelix.core.image.loading;

import androidx.annotation.DrawableRes;

/**
 * Square overlay drawn over a loaded image: the resource is drawn size by size pixels.
 * NONE stands for no overlay.
 */
public class ImageLoaderOverlay implements ImageOverlay {

    /**
     * Resource id 0 and size 0 mark "no overlay". Since equals compares values, any overlay built
     * from (0, 0) also equals NONE.
     */
    public static final ImageLoaderOverlay NONE = new ImageLoaderOverlay(0, 0);

    @DrawableRes
    private final int resId;
    private final int size;

    public ImageLoaderOverlay(@DrawableRes int resId, int size) {
        this.resId = resId;
        this.size = size;
    }

    @Override
    public int getResId() {
        return resId;
    }

    @Override
    public int getHeight() {
        return size;
    }

    @Override
    public int getWidth() {
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageLoaderOverlay)) return false;
        ImageLoaderOverlay that = (ImageLoaderOverlay) other;
        return resId == that.resId && size == that.size;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields equals compares. Integer.hashCode returns the int itself, so
        // resId 5 and size 2 give 31 * 5 + 2 = 157.
        return 31 * Integer.hashCode(resId) + Integer.hashCode(size);
    }

    @Override
    public String toString() {
        return "ImageLoaderOverlay(resId=" + resId + ", size=" + size + ")";
    }
}
