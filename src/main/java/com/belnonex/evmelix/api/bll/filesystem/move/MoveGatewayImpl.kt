/*
 * Moves a list of remote entries into a destination folder and reports the outcome as one gateway
 * result. Each execute call creates a filesystem service from the wrapped client and passes it to
 * move, which builds the request. The reply goes through the injected transformer, and errors come
 * back as result values instead of stream errors.
 */
package com.belnonex.evmelix.api.bll.filesystem.move

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.FilesystemService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

internal class MoveGatewayImpl<Entity> internal constructor(
    private val fileListDescriptor: RemoteFileListDescriptor,
    private val destinationDescriptor: RemoteFileDescriptor,
    private val onExist: OnExist,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<MoveResponse, DomainGatewayResult<Entity>>
) : MoveGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        // A new service instance is created on each execute call rather than kept in a field.
        val service = apiClientWrapper.client.create(FilesystemService::class.java)
        return move(service)
            .map { responseTransformer.transform(it) }
            .onErrorReturn { DomainGatewayResult(it) }
    }

    /**
     * Sources are sent as both paths and ids, and the destination is sent as path then pid. The
     * conflict behavior is always sent, because onExist is non-null in this class.
     */
    private fun move(service: FilesystemService): Observable<MoveResponse> {
        return service.move(fileListDescriptor.paths, fileListDescriptor.ids,
            destinationDescriptor.path, destinationDescriptor.pid, onExist.behavior)
    }

}
