/*
 * Creates a ShareInfoGateway for each id, reusing the injected ApiClientWrapper. Each gateway gets
 * its own ShareInfoResponseTransformer with the default normalization strategy.
 */
package com.belnonex.evmelix.core.api.bll.share.info

import com.belnonex.evmelix.api.bll.share.info.ShareInfoGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.ShareInfo

class ShareInfoGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : ShareInfoGatewayFactory {

    /**
     * Nothing is cached, so every call builds a new gateway and transformer.
     */
    override fun create(id: String): Gateway<ShareInfo> =
        ShareInfoGateway(
            id,
            apiClientWrapper,
            ShareInfoResponseTransformer()
        )
}
