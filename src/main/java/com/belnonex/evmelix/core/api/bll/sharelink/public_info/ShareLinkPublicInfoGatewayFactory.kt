/*
 * Declares the contract for building a gateway that fetches a share link's public info by its id.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.public_info

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.ShareLinkPublicInfo

interface ShareLinkPublicInfoGatewayFactory {

    fun create(id: String): Gateway<ShareLinkPublicInfo>
}
