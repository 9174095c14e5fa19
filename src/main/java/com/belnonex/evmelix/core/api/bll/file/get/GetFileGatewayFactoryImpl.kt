/*
 * Creates download gateways as GetFileByPathOrPidGateway instances, which read by path and can
 * switch to a pid-based alternate. The chunk size is left at its default of 4096.
 */
package com.belnonex.evmelix.core.api.bll.file.get

import com.belnonex.evmelix.api.bll.file.get.GetFileGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway
import com.belnonex.evmelix.core.api.dal.FileInfo

class GetFileGatewayFactoryImpl : GetFileGatewayFactory {
    override fun create(fileInfo: FileInfo, listener: StreamReadingGateway.Listener, apiClientWrapper: ApiClientWrapper): GetFileGateway {
        return GetFileByPathOrPidGateway(fileInfo, apiClientWrapper, listener)
    }
}
