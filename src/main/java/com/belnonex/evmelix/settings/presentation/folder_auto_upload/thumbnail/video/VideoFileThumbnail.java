/*
 * Describes the video category for folder auto-upload thumbnails. It decides whether an extension
 * counts as video content by delegating to FileProcessingManager, and it exposes the fixed "VIDEO"
 * label and the "video/" MIME prefix. It also hands out the injected VideoThumbnailSetter that
 * does the actual loading.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video;

import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.ThumbnailSetter;

import javax.inject.Inject;

public class VideoFileThumbnail implements FileThumbnail {

    private static final String GENERIC_FILE_TYPE = "VIDEO";
    private static final String ANY_VIDEO_GENERIC_MIME_TYPE = "video/";

    private final ThumbnailSetter thumbnailSetter;

    @Inject
    public VideoFileThumbnail(VideoThumbnailSetter thumbnailSetter) {
        this.thumbnailSetter = thumbnailSetter;
    }

    @Override
    public ThumbnailSetter getThumbnailSetter() {
        return thumbnailSetter;
    }

    @Override
    public boolean isSupportedExtension(String extension) {
        return FileProcessingManager.isVideoContent(extension);
    }

    @Override
    public String toString() {
        // Appends hashCode() so that separate instances print differently, as "VIDEO " followed by
        // that number.
        return GENERIC_FILE_TYPE + " " + hashCode();
    }

    @Override
    public String getGenericFileType() {
        return GENERIC_FILE_TYPE;
    }

    @Override
    public String getGenericMimeType() {
        return ANY_VIDEO_GENERIC_MIME_TYPE;
    }
}
