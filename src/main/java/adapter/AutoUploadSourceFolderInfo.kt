/*
 * Pairs an auto-upload source folder with the thumbnail provider's response for that folder, so
 * both travel together as one value.
 */
package adapter

import app.domain.repository.AutoUploadSourceFolder
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond

data class AutoUploadSourceFolderInfo(
    val folder: AutoUploadSourceFolder,
    val thumbnailsProviderRespond: ThumbnailProviderRespond
)
