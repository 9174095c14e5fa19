/*
 * Builds an access-token gateway that yields PrivateTokenEntity values from a refresh token plus
 * client credentials. The refresh token is used twice: PrivateFolderAccessTokenQueryParamsBuilder
 * puts it into the request parameters, and PrivateGetAccessTokenResponseTransformer copies it into
 * the result.
 */
package com.belnonex.evmelix.core.api.oath.gateway

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType
import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenGateway
import com.belnonex.evmelix.api.oauth.gateway.GrantType
import com.belnonex.evmelix.api.oauth.gateway.PrivateFolderAccessTokenQueryParamsBuilder
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity

class PrivateFolderGetAccessTokenGatewayFactory(
    private val refreshToken: String,
    private val clientId: String,
    private val clientSecret: String,
    private val authorizationCodeType: AuthorizationCodeType,
    private val grantType: GrantType,
    private val apiClientWrapper: ApiClientWrapper
) : GetAccessTokenGatewayFactory<PrivateTokenEntity> {

    /**
     * The builder arguments go in the order clientId, clientSecret, refreshToken,
     * authorizationCodeType, grantType, which differs from the constructor's order.
     */
    override fun create(): GetAccessTokenGateway<PrivateTokenEntity> {
        // The transformer receives the same refreshToken given to the builder, so the returned
        // entity holds the token sent with the request, not one read from the response.
        return GetAccessTokenGateway(
            PrivateFolderAccessTokenQueryParamsBuilder(
                clientId,
                clientSecret,
                refreshToken,
                authorizationCodeType,
                grantType,
            ).build(),
            apiClientWrapper,
            PrivateGetAccessTokenResponseTransformer(refreshToken)
        )

    }
}
