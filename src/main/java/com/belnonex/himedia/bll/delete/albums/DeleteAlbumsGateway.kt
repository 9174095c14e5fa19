/*
 * Deletes several albums in one request and reports how many items succeeded or failed. execute
 * sends the request and passes the list of per-item responses through the transformer, which by
 * default counts statuses. It then wraps either the counts or any thrown error, whether from the
 * call or the transformer, in a DomainGatewayResult, so subscribers receive a value instead of an
 * error signal.
 */
package com.belnonex.himedia.bll.delete.albums

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService
import com.belnonex.himedia.bll.delete.DeleteOperationResult
import com.belnonex.himedia.bll.delete.DeleteOperationResultResponse
import com.belnonex.himedia.bll.delete.DeleteOperationResultResponseTransformer

import io.reactivex.Observable

class DeleteAlbumsGateway @JvmOverloads constructor(
        private val albumsIds: List<String>,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<List<DeleteOperationResultResponse>, DeleteOperationResult> = DeleteOperationResultResponseTransformer()
) : Gateway<DeleteOperationResult> {

    override fun execute(): Observable<DomainGatewayResult<DeleteOperationResult>> =
            createRequest()
                    .map { albumResponse ->
                        DomainGatewayResult(responseTransformer.transform(albumResponse))
                    }.onErrorReturn { throwable ->
                        DomainGatewayResult<DeleteOperationResult>(throwable)
                    }

    private fun createRequest() =
            apiClientWrapper.client.create(AlbumService::class.java).run {
                // The ids are sent as one comma-joined string with no spaces, so ids a and b
                // become "a,b".
                deleteAlbums(albumsIds.joinToString(","))
            }

}
