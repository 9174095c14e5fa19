/*
 * Declares the factory contract for a gateway that rotates a source image, with an optional
 * destination, and yields RemoteFileInfo.
 */
package com.belnonex.evmelix.core.api.bll.file.image_rotate

import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface ImageRotateGatewayFactory {
    fun create(
        source: FileInfo,
        destination: FileInfo?,
        rotateDirection: RotateDirection
    ): Gateway<RemoteFileInfo>
}
