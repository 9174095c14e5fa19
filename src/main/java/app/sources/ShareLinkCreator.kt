/*
 * Despite its name, this deletes the given share links in one batch request and emits the batch
 * result. Each link becomes a delete descriptor whose share type follows the link's file type.
 * DeleteSharesUseCase then runs these descriptors with the response transformer and the API
 * wrapper. Only the first emission of the use case is used, and it is mapped to its data or its
 * error.
 */
package app.sources

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.functional.Transformer
import app.model.ShareLink
import app.remote3.ShareDeleteResponseTransformer
import sharing.DeleteShareDescriptor
import sharing.DeleteSharesUseCase
import sharing.ShareType
import files.model2.BatchDeleteShareResult
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single
import session.Result
import io.reactivex.rxjava3.functions.Function

class ShareLinkCreator(
        private val apiClientWrapper: ApiClientWrapper
) : Transformer<List<ShareLink>, Single<BatchDeleteShareResult>> {

    /**
     * The transformer is created on first use and reused for every later call on the same
     * instance.
     */
    private val lazyApiClient: Lazy<ShareDeleteResponseTransformer> = lazy { createApiClient() }

    private val apiClient: ShareDeleteResponseTransformer
        get() = lazyApiClient.value

    private fun linkToShareType(shareLink: ShareLink): ShareType {
        // The when has no else branch, so adding a file type will not compile until it is mapped
        // here.
        return when (shareLink.fileType) {
            ShareLink.FileType.FILE -> ShareType.SHARE_LINK
            ShareLink.FileType.DIR -> ShareType.SHARE_DIR
        }
    }

    private fun createApiClient(): ShareDeleteResponseTransformer {
        return ShareDeleteResponseTransformer()
    }

    override fun execute(input: List<ShareLink>): Single<BatchDeleteShareResult> = createShareLinks(input)

    /**
     * firstOrError fails with NoSuchElementException if the use case completes without emitting,
     * and any later emissions are ignored.
     */
    fun createShareLinks(input: List<ShareLink>): Single<BatchDeleteShareResult> {
        return DeleteSharesUseCase(
                input.map { DeleteShareDescriptor(id = it.id,
                        shareType = linkToShareType(it)) },
                apiClient as app.decode.Transformer<Any, Any>,
                apiClientWrapper
        )
                .produce()
                .firstOrError()
                .flatMap(
                        ShareLinkResultMapper)
    }

    // Emits the response data, or fails with the response error when there is no data
    private object ShareLinkResultMapper : Function<Result, SingleSource<BatchDeleteShareResult>> {
        /**
         * A value of any other type throws ClassCastException inside flatMap, and that exception
         * becomes the error of the returned Single.
         */
        override fun apply(response: Result): SingleSource<BatchDeleteShareResult> {
            return (response.value as BatchDeleteShareResult?)?.let { Single.just(it) } ?: Single.error(response.error)
        }
    }

}
