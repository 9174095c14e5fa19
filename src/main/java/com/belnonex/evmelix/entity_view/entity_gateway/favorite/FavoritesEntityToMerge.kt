/*
 * Bundles a local file record with the gateway result for its remote counterpart and a flag for
 * whether the file is processing.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.favorite

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

data class FavoritesEntityToMerge (
        val fileInfo: FileInfo,
        val remote: DomainGatewayResult<RemoteFileInfo>,
        val isFileProcessing: Boolean
)
