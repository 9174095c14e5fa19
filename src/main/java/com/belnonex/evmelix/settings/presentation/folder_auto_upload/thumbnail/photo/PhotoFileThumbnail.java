/*
 * Describes the photo category for folder auto-upload thumbnails. It decides whether an extension
 * counts as image content by delegating to FileProcessingManager, and it exposes the fixed "PHOTO"
 * label and the "image/" MIME prefix. It also hands out the injected PhotoThumbnailSetter that
 * does the actual loading.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo;

import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.ThumbnailSetter;

import javax.inject.Inject;

public class PhotoFileThumbnail implements FileThumbnail {

    private static final String GENERIC_FILE_TYPE = "PHOTO";
    private static final String ANY_PHOTO_GENERIC_MIME_TYPE = "image/";

    private final ThumbnailSetter thumbnailSetter;

    @Inject
    public PhotoFileThumbnail(PhotoThumbnailSetter thumbnailSetter) {
        this.thumbnailSetter = thumbnailSetter;
    }

    @Override
    public boolean isSupportedExtension(String extension) {
        return FileProcessingManager.isNativeTypeImageContent(extension);
    }

    @Override
    public ThumbnailSetter getThumbnailSetter() {
        return thumbnailSetter;
    }

    @Override
    public String toString() {
        // Appends hashCode() so that separate instances print differently, as "PHOTO " followed by
        // that number.
        return GENERIC_FILE_TYPE + " " + hashCode();
    }

    @Override
    public String getGenericFileType() {
        return GENERIC_FILE_TYPE;
    }

    @Override
    public String getGenericMimeType() {
        return ANY_PHOTO_GENERIC_MIME_TYPE;
    }
}
