/*
 * Builds permission gateways that share the one apiClientWrapper given to the constructor. Each
 * gateway is tied to one path.
 */
package com.belnonex.evmelix.core.api.bll.permission

import com.belnonex.evmelix.api.bll.permission.PermissionInfoGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.PermissionInfo

/**
 * Creates the gateway instance
 *
 * @param apiClientWrapper for doing requests
 */
class PermissionInfoGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : PermissionInfoGatewayFactory {
    /**
     * The return type is the concrete PermissionInfoGateway, narrower than the interface's
     * Gateway. Each call also gets its own new transformer.
     */
    override fun create(pathToCheck: String): PermissionInfoGateway<PermissionInfo> {
        return PermissionInfoGateway(pathToCheck, apiClientWrapper, PermissionInfoResponseTransformer())
    }
}
