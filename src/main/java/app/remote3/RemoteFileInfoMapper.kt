/*
 * Maps a remote file info response to a RemoteDir: the response itself becomes the folder's info
 * and each member becomes a child whose path is rebuilt from the folder path and the member's
 * name.
 */
package app.remote3

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.FileInfo2
import app.model.RemoteDir
import app.util3.PathUtils
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

class RemoteFileInfoMapper(
    private val fileInfoTransformer: FileInfoTransformer = FileInfoTransformer(),
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<RemoteFileInfoResponse, RemoteDir> {

    override fun transform(response: RemoteFileInfoResponse) = response.toRemoteFileInfo()

    private fun RemoteFileInfoResponse.toRemoteFileInfo(): RemoteDir {
        return RemoteDir(
            info = fileInfoTransformer.toFileInfo(this),
            children = mapMembers(this)
        )
    }

    private fun mapMembers(info: RemoteFileInfoResponse): List<FileInfo2> {
        return info.members?.map {
            // Each child's path is built by joining the normalized parent path with the member's
            // normalized name, not read from the member.
            val correctPath = PathUtils.join(
                normalizationStrategy.normalizeString(info.path),
                normalizationStrategy.normalizeString(it.name)
            )
            fileInfoTransformer.toFileInfoWithPath(it, correctPath)
        } ?: emptyList()
    }
}
