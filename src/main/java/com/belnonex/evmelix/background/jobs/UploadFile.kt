/*
 * Holds one file queued for upload: its content URI, path and last-modified time.
 */
package com.belnonex.evmelix.background.jobs

import android.net.Uri

data class UploadFile(
    val uri: Uri,
    val path: String,
    val lastModified: Long,
)
