/*
 * Turns the rshare list of a RemoteFileInfoResponse into ShareLink objects. The response is first
 * mapped to FileInfo2, and then each directory or file share is converted by a transformer the
 * factory builds from that FileInfo2.
 */
package app.remote3

import app.decode.Transformer
import app.formats2.ShareType
import app.model.FileInfo2
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity.RshareResponse

class RemoteFileSharesTransformer(
    private val remoteFileInfoResponseTransformer: FileInfoTransformer = FileInfoTransformer(),
    private val shareResponseTransformerFactory: ShareResponseTransformerFactory = ShareResponseTransformerFactory()
) : Transformer<RemoteFileInfoResponse, List<ShareLink>> {

    override fun transform(source: RemoteFileInfoResponse): List<ShareLink> =
        transformResponse(source)

    /**
     * A null list gives an empty list. Shares of any other type are dropped here, so
     * ShareTransformer's IllegalArgumentException is not reached through this path. The factory
     * builds a new transformer for each share that is kept.
     */
    fun transformShares(fileInfo: FileInfo2, shares: List<RshareResponse>?) = shares?.filter {
        it.share_type == ShareType.Directory.value || it.share_type == ShareType.File.value
    }?.map { shareResponseTransformerFactory.create(fileInfo).transform(it) }
        ?: emptyList<ShareLink>()


    fun transformResponse(response: RemoteFileInfoResponse) =
        transformShares(remoteFileInfoResponseTransformer.toFileInfo(response), response.rshare)
}
