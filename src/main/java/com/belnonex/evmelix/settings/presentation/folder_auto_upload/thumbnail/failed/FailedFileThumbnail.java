/*
 * FileThumbnail for files whose thumbnail failed. It hands out the injected FailedThumbnailSetter
 * and returns false for every extension, while its type and MIME getters return a fixed label.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.ThumbnailSetter;

import javax.inject.Inject;

public class FailedFileThumbnail implements FileThumbnail {

    /**
     * Shared by both getters and by toString.
     */
    private static final String NO_USAGE = "No real usage ";
    private final ThumbnailSetter thumbnailSetter;

    @Inject
    public FailedFileThumbnail(FailedThumbnailSetter failedThumbnailSetter) {
        thumbnailSetter = failedThumbnailSetter;
    }

    @Override
    public ThumbnailSetter getThumbnailSetter() {
        return thumbnailSetter;
    }

    @Override
    public String getGenericFileType() {
        return NO_USAGE;
    }

    @Override
    public String getGenericMimeType() {
        return NO_USAGE;
    }

    @Override
    public boolean isSupportedExtension(String extension) {
        return false;
    }

    @Override
    public String toString() {
        // hashCode tells instances apart in the string.
        return "Failed thumbnail. " + NO_USAGE + hashCode();
    }
}
