/*
 * Declares how share-info lookups are obtained: one Gateway producing ShareInfo per share id.
 */
package com.belnonex.evmelix.core.api.bll.share.info

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.ShareInfo

interface ShareInfoGatewayFactory {

    fun create(id: String): Gateway<ShareInfo>
}
