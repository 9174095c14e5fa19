/*
 * Accepts a file only when its MIME type starts with "video/"; a null file or null type fails.
 */
package com.belnonex.evmelix.loading.camera_upload.predicate

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract

class VideoMimeTypePredicate : MimeTypePredicate {
    override fun satisfied(value: DocumentFileContract?): Boolean {
        return value?.type?.startsWith("video/") ?: false
    }
}
