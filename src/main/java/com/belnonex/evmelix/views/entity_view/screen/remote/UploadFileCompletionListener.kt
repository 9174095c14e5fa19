/*
 * Callback interface whose single method receives a DomainGatewayResult of RemoteFileInfo.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface UploadFileCompletionListener {
    fun documentUploaded(result: DomainGatewayResult<RemoteFileInfo>)
}
