/*
 * Describes how to show an image: a size and fallback, each wrapped in a Result, and a required
 * scale type.
 */
package ui.image;

import androidx.annotation.NonNull;

import app.result.Result;

public interface ImageSpec {

    @NonNull
    Result<ImageSize> getSize();

    @NonNull
    Result<ImageFallback> getFallback();

    @NonNull
    ScaleType getScaleType();
}
