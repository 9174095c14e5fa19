package adapter

import app.domain.repository.AutoUploadSourceFolder
import app.thumbnails.ThumbnailsProviderRespond

/**
 * Pairs a source folder with the thumbnail response for showing it.
 */
data class AutoUploadSourceFolderInfo(
    val folder: AutoUploadSourceFolder,
    val thumbnailsProviderRespond: ThumbnailsProviderRespond
)
