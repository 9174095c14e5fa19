/*
 * Supplies GetTokenInfoGateway instances that all share one injected ApiClientWrapper.
 */
package com.belnonex.evmelix.core.api.oath.gateway.token_info

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.oauth.gateway.token_info.GetTokenInfoGateway
import com.belnonex.evmelix.core.api.dal.TokenInfo

class GetTokenInfoGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : GetTokenInfoGatewayFactory {

    /**
     * Each call creates a new gateway bound to the given access token and a fresh
     * GetTokenInfoResponseTransformer.
     */
    override fun create(accessToken: String): Gateway<TokenInfo> = GetTokenInfoGateway(
        accessToken,
        apiClientWrapper,
        GetTokenInfoResponseTransformer()
    )
}
