package com.belnonex.evmelix.core.api.bll.permission

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.PermissionInfo

/**
 * Base factory for creating the [Gateway] instance
 *
 */
interface PermissionInfoGatewayFactory {
    /**
     * Creates the [Gateway] instance
     *
     * @param pathToCheck to check permissions
     * @return created [Gateway] instance
     */
    fun create(pathToCheck: String): Gateway<PermissionInfo>
}
