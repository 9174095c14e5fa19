/*
 * Immutable holder for one corner radius, set only through the constructor.
 */
package com.belnonex.evmelix.core.image.loading.options;

public final class RoundedCorners {

    public final int radius;

    public RoundedCorners(int radius) {
        this.radius = radius;
    }
}
