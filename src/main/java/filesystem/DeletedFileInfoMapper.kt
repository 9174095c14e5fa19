/*
 * Maps one deleted-item response to DeletedFileInfo, trimming the id and type and normalizing the
 * path through the given Converter.
 */
package filesystem

import com.belnonex.evmelix.api.bll.filesystem.response.DeletedFileInfoResponse
import app.convert.Converter
import app.decode.Transformer
import files.model2.DeletedFileInfo
import app.files4.FileKind

class DeletedFileInfoMapper(private val normalizationStrategy: Converter) :
    Transformer<DeletedFileInfoResponse, DeletedFileInfo> {
    override fun transform(response: DeletedFileInfoResponse): DeletedFileInfo = DeletedFileInfo(
        id = normalizationStrategy.trimString(response.id),
        path = normalizationStrategy.normalizeString(response.path),
        isDirectory = isDirectory(normalizationStrategy.trimString(response.type))
    )

    /**
     * This is an exact, case-sensitive match against FileKind.DIR.value after trimming, so any
     * other type value gives false.
     */
    private fun isDirectory(type: String) = type == FileKind.DIR.value
}
