/*
 * Maps a remote folder response to the folder, its children and two lists of share links: shares
 * on the folder itself and shares on its members. Each share list keeps only directory and file
 * share types, and each share is mapped by a transformer built for the file it belongs to.
 */
package app.remote3

import app.decode.Transformer
import app.formats2.ShareType
import app.model.FileInfo2
import app.model.RemoteDir
import app.model.RemoteDirWithShares
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity.RshareResponse

class RemoteDirMapper(
    private val dirTransformer: RemoteFileInfoMapper = RemoteFileInfoMapper(),
    private val shareTransformerFactory: ShareResponseTransformerFactory =
        ShareResponseTransformerFactory()
) : Transformer<RemoteFileInfoResponse, RemoteDirWithShares> {

    override fun transform(response: RemoteFileInfoResponse) = response.toRemoteDir()

    private fun RemoteFileInfoResponse.toRemoteDir(): RemoteDirWithShares {
        val remoteDir = dirTransformer.transform(this)
        val rshares = mapRshares(this, remoteDir)
        val memberShares = mapMemberShares(this, remoteDir)
        return RemoteDirWithShares(remoteDir, rshares, memberShares)
    }

    private fun mapRshares(resp: RemoteFileInfoResponse, dir: RemoteDir): List<ShareLink> {
        // A missing rshare list gives no folder shares rather than an error.
        return resp.rshare?.let { mapShares(it, dir.info) } ?: emptyList()
    }

    // Members and dir.children share the same order, so the index links each member's shares to its file info.
    private fun mapMemberShares(resp: RemoteFileInfoResponse, dir: RemoteDir): List<ShareLink> {
        return resp.members?.map { it.rshare }
            ?.mapIndexed { index, rshares ->
                rshares?.let { mapShares(rshares, dir.children[index] as FileInfo2) }
            }
            ?.filterNotNull()
            ?.flatten() ?: emptyList()
    }

    private fun mapShares(
        rshares: List<RshareResponse>,
        fileInfo: FileInfo2
    ): List<ShareLink> {
        return rshares
            .filter { it.share_type == ShareType.Directory.value || it.share_type == ShareType.File.value }
            .map { shareTransformerFactory.create(fileInfo).transform(it) }
    }
}
