package app.favorites

import app.model.FileInfo2
import app.remote.api.RemoteFileService
import javax.inject.Inject

/**
 * The MetaDataFactory of the app: each uploaded file gets an UploadedFileFavoriteSync over the
 * favorites repository.
 */
class FavoriteMetaDataFactory @Inject constructor(
    private val favoritesFileInfoRepository: RemoteFileService
) : MetaDataFactory {

    override fun create(uploadedFile: FileInfo2): UploadedFileFavoriteSync =
        UploadedFileFavoriteSync(uploadedFile, favoritesFileInfoRepository)
}
