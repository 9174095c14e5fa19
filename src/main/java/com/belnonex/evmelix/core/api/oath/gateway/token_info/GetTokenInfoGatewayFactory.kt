/*
 * Sets the contract for getting a gateway that fetches TokenInfo for a given access token.
 */
package com.belnonex.evmelix.core.api.oath.gateway.token_info

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.TokenInfo

interface GetTokenInfoGatewayFactory {
    fun create(accessToken: String): Gateway<TokenInfo>
}
