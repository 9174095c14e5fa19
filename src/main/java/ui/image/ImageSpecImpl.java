/*
 * Stores a scale type and keeps the optional size and fallback as Result wrappers built from
 * possibly null arguments. The shorter constructors delegate to the full one, passing null for
 * whatever they omit.
 */
package ui.image;

import androidx.annotation.NonNull;

import app.result.Result;

public class ImageSpecImpl implements ImageSpec {

    private final ScaleType scaleType;

    private final Result<ImageSize> sizeOption;

    private final Result<ImageFallback> fallbackOption;

    public ImageSpecImpl(ScaleType scaleType) {
        this(scaleType, null, null);
    }

    @NonNull
    @Override
    public Result<ImageSize> getSize() {
        return sizeOption;
    }

    @NonNull
    @Override
    public Result<ImageFallback> getFallback() {
        return fallbackOption;
    }

    @NonNull
    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    public ImageSpecImpl(ScaleType scaleType, ImageSize sizeOption) {
        this(scaleType, sizeOption, null);
    }

    public ImageSpecImpl(ScaleType scaleType, ImageSize sizeOption, ImageFallback fallbackOption) {
        this.scaleType = scaleType;
        // Wrapping here means the getters return the wrapper instead of the raw argument, even
        // when the one- and two-argument constructors pass null.
        this.sizeOption = Result.ofNullable(sizeOption);
        this.fallbackOption = Result.ofNullable(fallbackOption);
    }
}
