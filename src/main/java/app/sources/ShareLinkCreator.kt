package app.sources

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.functional.Transformer
import app.model.ShareLink
import app.remote3.ShareDeleteResponseTransformer
import app.share.ShareLinkBatchRequest
import app.share.ShareRequest
import app.share.ShareType
import files.model2.BatchDeleteShareResult
import qq.D_2
import qq.z_2
import session.Result
import tq.h_2

class ShareLinkCreator(
        private val apiClientWrapper: ApiClientWrapper
) : Transformer {

    /**
     * The client is built on first use and then shared by every batch request this instance makes.
     */
    private val lazyApiClient: Lazy<ShareDeleteResponseTransformer> = lazy { createApiClient() }

    private val apiClient: ShareDeleteResponseTransformer
        get() = lazyApiClient.value

    /**
     * Exhaustive over file types, so adding a new type forces a mapping here.
     */
    private fun linkToShareType(shareLink: ShareLink): ShareType {
        return when (shareLink.fileType) {
            ShareLink.FileType.FILE -> ShareType.SHARE_LINK
            ShareLink.FileType.DIR -> ShareType.SHARE_DIR
        }
    }

    private fun createApiClient(): ShareDeleteResponseTransformer {
        return ShareDeleteResponseTransformer()
    }

    /**
     * Sends one batch request with one entry per link, keyed by the link key; an empty list still
     * sends a request with no entries.
     */
    fun createShareLinks(input: List<ShareLink>): z_2<BatchDeleteShareResult> {
        return ShareLinkBatchRequest(
                input.map { ShareRequest(link = it.key,
                        shareType = linkToShareType(it)) },
                apiClient,
                apiClientWrapper
        )
                .execute()
                .Y0()
                .u(
                        ShareLinkResultMapper)
    }

    // Emits the response data, or fails with the response error when there is no data
    private object ShareLinkResultMapper : h_2<Result<BatchDeleteShareResult>, D_2<BatchDeleteShareResult>> {
        override fun apply(response: Result<BatchDeleteShareResult>): D_2<BatchDeleteShareResult> {
            return response.data?.let { z_2.C(it) } ?: z_2.r(response.error)
        }
    }

}
