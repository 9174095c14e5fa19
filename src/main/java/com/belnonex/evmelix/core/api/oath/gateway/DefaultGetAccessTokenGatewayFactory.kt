/*
 * Builds an access-token gateway that yields TokenEntity values from an authorization code and
 * client credentials. create passes the stored fields to DefaultAccessTokenQueryParamsBuilder,
 * then gives the built parameters, the shared ApiClientWrapper and a new
 * GetAccessTokenResponseTransformer to GetAccessTokenGateway.
 */
package com.belnonex.evmelix.core.api.oath.gateway

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.oauth.gateway.AuthorizationCodeType
import com.belnonex.evmelix.api.oauth.gateway.DefaultAccessTokenQueryParamsBuilder
import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenGateway
import com.belnonex.evmelix.api.oauth.gateway.GrantType
import com.belnonex.evmelix.core.api.dal.TokenEntity

class DefaultGetAccessTokenGatewayFactory(
    private val authCode: String,
    private val clientId: String,
    private val clientSecret: String,
    private val authorizationCodeType: AuthorizationCodeType,
    private val grantType: GrantType,
    private val apiClientWrapper: ApiClientWrapper
) : GetAccessTokenGatewayFactory<TokenEntity> {
    /**
     * Every call builds the parameters again and returns a new gateway. The builder takes
     * clientId, clientSecret, authorizationCodeType, authCode and grantType in that order, which
     * differs from the constructor's order, so keep the positions matched when editing.
     */
    override fun create(): GetAccessTokenGateway<TokenEntity> {
        return GetAccessTokenGateway(
            DefaultAccessTokenQueryParamsBuilder(
                clientId, clientSecret, authorizationCodeType, authCode, grantType
            ).build(),
            apiClientWrapper,
            GetAccessTokenResponseTransformer()
        )
    }
}
