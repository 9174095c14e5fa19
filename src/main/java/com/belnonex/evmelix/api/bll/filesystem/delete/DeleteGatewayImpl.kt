/*
 * Deletes a list of remote files or folders and reports the outcome as a single gateway result.
 * One execute call builds the filesystem service and sends the descriptor's paths and ids together
 * with the recursive flag. The reply is then mapped through the injected transformer, and any
 * error is turned into a result value.
 */
package com.belnonex.evmelix.api.bll.filesystem.delete

import com.belnonex.evmelix.api.bll.filesystem.FilesystemService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create

import io.reactivex.Observable

/**
 * Each field is fixed at construction, so every execute call repeats the same delete request.
 */
internal class DeleteGatewayImpl<Entity> internal constructor(
    private val fileListDescriptor: RemoteFileListDescriptor,
    private val recursive: Boolean,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<DeleteResponse, DomainGatewayResult<Entity>>
) : DeleteGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return apiClientWrapper.create(FilesystemService::class)
            .delete(fileListDescriptor.paths, fileListDescriptor.ids, recursive)
            .map { responseTransformer.transform(it) }
            .onErrorReturn { DomainGatewayResult(it) }
    }

}
