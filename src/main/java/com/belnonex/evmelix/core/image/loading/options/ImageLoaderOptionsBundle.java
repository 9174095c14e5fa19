/*
 * Immutable ImageLoaderOptions whose constructors all chain down to the three-argument one.
 */
package com.belnonex.evmelix.core.image.loading.options;

import com.belnonex.evmelix.core.optional.Optional;

public class ImageLoaderOptionsBundle implements ImageLoaderOptions {

    private final ScaleType scaleType;
    private final Optional<Size> size;
    private final Optional<RoundedCorners> roundedCorners;

    public ImageLoaderOptionsBundle() {
        // Defaults to CENTER_CROP with no size, and through the next constructor no rounded
        // corners either.
        this(ScaleType.CENTER_CROP, null);
    }

    public ImageLoaderOptionsBundle(ScaleType scaleType, Size size) {
        this(scaleType, size, null);
    }

    public ImageLoaderOptionsBundle(ScaleType scaleType, Size size, RoundedCorners roundedCorners) {
        this.scaleType = scaleType;
        // fromNullable lets callers pass null for size or corners instead of wrapping the values
        // themselves.
        this.size = Optional.fromNullable(size);
        this.roundedCorners = Optional.fromNullable(roundedCorners);
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public Optional<Size> getSize() {
        return size;
    }

    @Override
    public Optional<RoundedCorners> getRoundedCorners() {
        return roundedCorners;
    }
}
