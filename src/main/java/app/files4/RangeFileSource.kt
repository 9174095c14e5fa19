/*
 * Builds the directory request for one page and maps its result. produce() passes the descriptor's
 * parent id and relative path, the fixed field list and a single limit param, then runs the
 * response through the given transformer.
 */
package app.files4

import api.createService
import api.mapResponse
import app.decode.Transformer
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.rxjava3.core.Observable
import session.Result

/**
 * Loads the [range] of entries of one directory, in the server's own order, with all kinds of
 * members.
 */
class RangeFileSource<T>(
    private val descriptor: Descriptor,
    private val range: FileTypeFilter,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<RemoteFileInfoResponse, *>,
) : SingleSupplier<T> {

    /**
     * No sort, members or Cache-Control value is sent. Offset 20 and limit 50 become limit=20,50.
     */
    override fun produce(): Observable<Result> =
        createService(apiClientWrapper, DirectoryApi::class)
            .getDirectory(
                descriptor.dirPid,
                descriptor.relativePath,
                DirectoryApi.FIELDS,
                mapOf("limit" to "${range.offset},${range.limit}"),
                null,
            )
            .mapResponse(responseTransformer)
}
