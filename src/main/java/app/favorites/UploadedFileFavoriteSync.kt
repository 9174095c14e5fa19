package app.favorites

import Nq.a_2
import app.functional.Action2
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import qq.b_2
import qq.f_2
import qq.z_2
import tq.h_2
import tq.j_2

class UploadedFileFavoriteSync(
    private val uploadedFile: FileInfo2,
    private val favoritesFileInfoRepository: RemoteFileService
) : Action2 {

    /**
     * Renames the uploaded file in the remote favorites only when it is already cached; otherwise
     * it does nothing.
     */
    override fun invoke(): b_2 {
        return z_2.C(uploadedFile)
            .O(a_2.d())
            .t(j_2<FileInfo2> { favoritesFileInfoRepository.isCached(uploadedFile) })
            .s(h_2<FileInfo2, f_2> { createSaveFavorite(it) })
    }

    private fun createSaveFavorite(item: FileInfo2): b_2 {
        return b_2.v { favoritesFileInfoRepository.renameItem(item.name, item) }
    }
}
