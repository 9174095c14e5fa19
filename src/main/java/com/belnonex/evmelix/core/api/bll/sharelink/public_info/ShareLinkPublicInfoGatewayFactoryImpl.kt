/*
 * Provides the production factory, where each create call wires the shared API client into a new
 * public-info gateway.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.public_info

import com.belnonex.evmelix.api.bll.sharelink.public_info.ShareLinkPublicInfoGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.ShareLinkPublicInfo

class ShareLinkPublicInfoGatewayFactoryImpl(private val apiClientWrapper: ApiClientWrapper) :
    ShareLinkPublicInfoGatewayFactory {

    override fun create(id: String): Gateway<ShareLinkPublicInfo> {
        // A fresh transformer is made per gateway, so changing one transformer's normalization
        // strategy never affects gateways built earlier.
        return ShareLinkPublicInfoGateway(id, apiClientWrapper, ShareLinkPublicInfoResponseTransformer())
    }
}
