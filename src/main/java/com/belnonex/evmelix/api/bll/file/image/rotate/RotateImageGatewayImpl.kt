/*
 * Asks the server to rotate an image file and maps the returned file info to the caller's Entity
 * type. execute creates a FileService client, and the private rotate extension fills in the
 * request from the source descriptor, the direction's angle and the optional destination. The
 * injected transformer then turns the response into a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.file.image.rotate

import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class RotateImageGatewayImpl<Entity>(private val sourceDescriptor: RemoteFileDescriptor,
                                     private val destinationDescriptor: RemoteFileDescriptor?,
                                     private val direction: RotateDirection,
                                     private val apiClientWrapper: ApiClientWrapper,
                                     private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>)
    : RotateImageGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
        apiClientWrapper.create(FileService::class)
            .rotate()
            .toDomainGatewayResult(responseTransformer)

    /**
     * This is an extension on FileService so that the client built in execute is the receiver.
     * When destinationDescriptor is null, both destination arguments are null. For example,
     * ROTATE_LEFT sends an angle of -90.
     */
    private fun FileService.rotate(): Observable<RemoteFileInfoResponse> =
        rotateImage(
            sourcePid = sourceDescriptor.pid,
            sourcePath = sourceDescriptor.path,
            angle = direction.degrees,
            destinationPid = destinationDescriptor?.pid,
            destinationPath = destinationDescriptor?.path
        )
}
