package com.belnonex.evmelix.api.bll.directory.create

import com.belnonex.evmelix.api.bll.directory.DirectoryService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class CreateDirectoryGatewayImpl<Entity>
(
        private val dirDescriptor: RemoteFileDescriptor,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : CreateDirectoryGateway<Entity> {

    /**
     * createDirectory already yields the body type rather than a Response, unlike the get
     * gateways, so no toBodyObservable step comes before the transform.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create<DirectoryService>()
                    .let { createDirectory(it) }
                    .toDomainGatewayResult(responseTransformer)

    private fun createDirectory(directoryService: DirectoryService): Observable<RemoteFileInfoResponse> {
        return directoryService.createDirectory(dirDescriptor.pid, dirDescriptor.path)
    }
}
