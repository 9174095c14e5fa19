/*
 * Copies a list of remote entries into a destination folder and reports the outcome as a domain
 * result. execute creates a FilesystemService, copy posts the source paths and ids, the
 * destination path and pid and the on-exist behavior, and the transformer turns the response's
 * done and failed lists into a result.
 */
package com.belnonex.evmelix.api.bll.filesystem.copy

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.FilesystemService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create

import io.reactivex.Observable

class CopyGatewayImpl<Entity>(
        private val fileListDescriptor: RemoteFileListDescriptor,
        private val destinationDescriptor: RemoteFileDescriptor,
        private val onExist: OnExist,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<CopyEntityResponse, DomainGatewayResult<Entity>>
) : CopyGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            copy(apiClientWrapper.create(FilesystemService::class))
                    .map(responseTransformer::transform)
                    .onErrorReturn { error -> DomainGatewayResult(error) }

    private fun copy(filesystemService: FilesystemService): Observable<CopyEntityResponse> =
            filesystemService.copy(
                    sourcePaths = fileListDescriptor.paths,
                    sourcePids = fileListDescriptor.ids,
                    destinationPath = destinationDescriptor.path,
                    destinationPid = destinationDescriptor.pid,
                    onExist = onExist.behavior
            )
}
