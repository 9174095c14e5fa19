package app.files4

import api.createService
import api.mapResponse
import app.decode.Transformer
import app.descriptor2.Descriptor
import app.util3.RetryPolicy
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.rxjava3.core.Observable
import session.Result

/**
 * Loads one directory listing, sorted by [sortingOrder] and limited to [memberType] members and,
 * when given, to the [range] of entries. Without [useCache] the listing is asked with no-cache;
 * with [useRetry] a failed request is repeated under the default retry policy.
 */
class SortedFileSource<T>(
    private val descriptor: Descriptor,
    private val useCache: Boolean,
    private val useRetry: Boolean,
    private val range: FileTypeFilter?,
    private val sortingOrder: SortingOrder,
    private val memberType: FileKind,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<RemoteFileInfoResponse, *>,
) : SingleSupplier<T> {

    override fun produce(): Observable<Result> = request()
        .let { if (useRetry) it.retry { attempt, error -> RetryPolicy.defaultPolicy().shouldRetry(attempt, error) } else it }
        .mapResponse(responseTransformer)

    private fun request(): Observable<RemoteFileInfoResponse> =
        createService(apiClientWrapper, DirectoryApi::class).getDirectory(
            descriptor.dirPid,
            descriptor.relativePath,
            DirectoryApi.FIELDS,
            params(),
            if (useCache) null else DirectoryApi.NO_CACHE,
        )

    private fun params(): Map<String, String> = mutableMapOf<String, String>().apply {
        // Offset and limit share one param, e.g. offset 20 and limit 50 give "20,50".
        range?.let { this["limit"] = "${it.offset},${it.limit}" }
        // An order without a key is not sent.
        if (sortingOrder.sorting.isNotEmpty()) this["sort"] = sortingOrder.sorting
        // ALL adds no members param.
        if (memberType != FileKind.ALL) this["members"] = memberType.value
    }
}
