package com.belnonex.evmelix.core.api.bll.quota

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.interfaces.IQuota

/**
 * Base factory for creating the [Gateway] instance
 *
 */
interface QuotaGatewayFactory {
    /**
     * Creates the [Gateway] instance
     *
     * @param scope of the request
     * @return created [Gateway] instance
     */
    fun create(scope: String): Gateway<List<IQuota>>
}
