/*
 * Contract for building a gateway that copies one source file to a destination, yielding its
 * RemoteFileInfo.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.copy

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface CopyGatewayFactory {
    fun create(source: FileInfo, destination: FileInfo) : Gateway<RemoteFileInfo>
}
