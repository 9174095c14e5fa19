/*
 * Describes what to draw for a file. A placeholder resource id is always set, and an optional
 * source image file and an optional overlay resource id may be added. The three static factories
 * are the only way to build one, and each fixes which of the optional parts are present.
 */
package com.belnonex.evmelix.core.dal.decor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class ImageResource {

    private final int placeholderResourceId;

    @Nullable
    private final File originalImageFile;
    /**
     * Boxed so that null can mean "no overlay"; only createWithResourceAndFileAndOverlay sets it.
     */
    @Nullable
    private final Integer overlayResourceId;

    @NonNull
    public static ImageResource createWithResource(int placeholderResourceId) {

        return new ImageResource(placeholderResourceId, null, null);
    }

    @NonNull
    public static ImageResource createWithResourceAndFile(int placeholderResourceId, File file) {

        return new ImageResource(placeholderResourceId, file, null);
    }

    @NonNull
    public static ImageResource createWithResourceAndFileAndOverlay(int placeholderResourceId, File file, int overlayId) {

        return new ImageResource(placeholderResourceId, file, overlayId);
    }

    /**
     * Private, so the factories are the only way to create an instance, and the overlay can never
     * be set without also passing a file argument.
     */
    private ImageResource(int placeholderResourceId, @Nullable File originalImageFile, @Nullable Integer overlayResourceId) {
        this.placeholderResourceId = placeholderResourceId;
        this.originalImageFile = originalImageFile;
        this.overlayResourceId = overlayResourceId;
    }

    public int getPlaceholderResourceId() {

        return placeholderResourceId;
    }

    public @Nullable File getOriginalImageFile() {

        return originalImageFile;
    }

    public @Nullable Integer getOverlayResourceId() {

        return overlayResourceId;
    }
}
