/*
 * Builds image-rotation gateways for ImageRotateGatewayFactory callers and fixes their result type
 * to RemoteFileInfo.
 */
package com.belnonex.evmelix.core.api.bll.file.image_rotate

import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer

class ImageRotateGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : ImageRotateGatewayFactory {
    /**
     * Each call returns a new RotateImageByPathOrPidGateway with its own
     * RemoteFileInfoResponseTransformer, while all of them share the ApiClientWrapper given at
     * construction; a null destination is passed on unchanged.
     */
    override fun create(
        source: FileInfo,
        destination: FileInfo?,
        rotateDirection: RotateDirection
    ): Gateway<RemoteFileInfo> =
        RotateImageByPathOrPidGateway(
            source,
            destination,
            rotateDirection,
            apiClientWrapper,
            RemoteFileInfoResponseTransformer()
        )
}
