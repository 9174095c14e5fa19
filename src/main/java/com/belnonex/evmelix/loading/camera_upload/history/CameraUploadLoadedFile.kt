/*
 * One loaded file's uri and hash; equality covers both fields.
 */
package com.belnonex.evmelix.loading.camera_upload.history

data class CameraUploadLoadedFile(
    val uri: String,
    val mHash: String,
)
