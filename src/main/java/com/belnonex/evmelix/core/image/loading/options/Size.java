package com.belnonex.evmelix.core.image.loading.options;

/**
 * Target width and height of a loaded image, in pixels.
 */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
