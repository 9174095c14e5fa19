/*
 * Sets the contract for a factory that produces an access-token gateway typed by a Token subtype.
 */
package com.belnonex.evmelix.core.api.oath.gateway

import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenGateway
import com.belnonex.evmelix.api.oauth.refresh_token.Token

interface GetAccessTokenGatewayFactory<T : Token> {
    fun create(): GetAccessTokenGateway<T>
}
