package com.belnonex.evmelix.loading.camera_upload.storage;

import java.util.Set;

/**
 * Checks a MIME type against a set of generic MIME types ("image", "video", ...): it is supported
 * when it contains one of them. A missing MIME type or an empty set is not supported.
 */
public class SupportedFilesValidator {

    public boolean isSupportedFileType(Set<String> fileTypeConstraints, String mimeType) {
        if (mimeType == null) {
            return false;
        }
        for (String type : fileTypeConstraints) {
            if (mimeType.contains(type)) {
                return true;
            }
        }
        return false;
    }
}
