/*
 * Implements UploadFileCompletionListener with a documentUploaded that ignores its result.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

class NullUploadFileCompletionListener : UploadFileCompletionListener {
    override fun documentUploaded(result: DomainGatewayResult<RemoteFileInfo>) {
    }
}
