/*
 * Declares how to get a file-download gateway for a FileInfo, with a listener for the read stream
 * and the API client wrapper to use.
 */
package com.belnonex.evmelix.core.api.bll.file.get

import com.belnonex.evmelix.api.bll.file.get.GetFileGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.core.api.dal.FileInfo

interface GetFileGatewayFactory {
    fun create(fileInfo: FileInfo,
               listener: StreamReadingGateway.Listener,
               apiClientWrapper: ApiClientWrapper): GetFileGateway
}
