/*
 * Unpacks a remote archive from a source location into a destination through FileService and turns
 * the server's file-info reply into a domain result. execute() builds the service from the client
 * wrapper. It then calls inflateArchive with both descriptors' pid and path and converts the reply
 * with the supplied transformer.
 */
package com.belnonex.evmelix.api.bll.file.archive.inflate

import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class InflateArchiveGatewayImpl<Entity>(
    private val sourceDescriptor: RemoteFileDescriptor,
    private val destinationDescriptor : RemoteFileDescriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>
) : InflateArchiveGateway<Entity> {

    private fun FileService.inflate(): Observable<RemoteFileInfoResponse> =
            inflateArchive(sourceDescriptor.pid, sourceDescriptor.path, destinationDescriptor.pid, destinationDescriptor.path)

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create(FileService::class)
                    .inflate()
                    .toDomainGatewayResult(responseTransformer)

}
