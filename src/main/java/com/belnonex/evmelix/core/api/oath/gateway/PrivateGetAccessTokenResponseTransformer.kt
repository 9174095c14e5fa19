/*
 * Turns a GetAccessTokenResponse into a PrivateTokenEntity that holds only a normalized access
 * token and a normalized refresh token.
 */
package com.belnonex.evmelix.core.api.oath.gateway

import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity

class PrivateGetAccessTokenResponseTransformer(
    private val refreshToken: String,
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<GetAccessTokenResponse, PrivateTokenEntity> {

    /**
     * Only access_token is read from the response. The refresh token comes from the constructor,
     * and every other response field is dropped.
     */
    override fun transform(response: GetAccessTokenResponse): PrivateTokenEntity {
        return PrivateTokenEntity(
            normalizationStrategy.normalize(response.access_token),
            normalizationStrategy.normalize(refreshToken)
        )
    }
}
