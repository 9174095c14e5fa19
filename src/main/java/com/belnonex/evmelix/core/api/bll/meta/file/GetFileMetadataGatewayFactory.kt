/*
 * Declares two ways to get a metadata gateway that yields RemoteFileInfo: from a known FileInfo or
 * from a bare path string.
 */
package com.belnonex.evmelix.core.api.bll.meta.file

import com.belnonex.evmelix.api.bll.meta.file.GetFileMetadataGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface GetFileMetadataGatewayFactory {
    fun create(fileInfo: FileInfo): GetFileMetadataGateway<RemoteFileInfo>
    fun create(path: String): GetFileMetadataGateway<RemoteFileInfo>
}
