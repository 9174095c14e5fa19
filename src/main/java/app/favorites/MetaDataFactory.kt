package app.favorites

import app.model.FileInfo2

/**
 * Builds the metadata step of an upload: the favorites sync for the uploaded file, run before its
 * bytes are stored (FileUploadTask).
 */
fun interface MetaDataFactory {
    fun create(uploadedFile: FileInfo2): UploadedFileFavoriteSync
}
