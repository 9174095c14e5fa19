/*
 * Maps a GetAccessTokenResponse onto a TokenEntity. Each of seven response fields is passed
 * through a NormalizationStrategy, which defaults to NormalizationStrategyImpl.
 */
package com.belnonex.evmelix.core.api.oath.gateway

import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.TokenEntity

class GetAccessTokenResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<GetAccessTokenResponse, TokenEntity> {
    /**
     * TokenEntity receives its arguments by position: access_token, token_type, expires_in,
     * refresh_token, scope, alias, userid. Reordering these lines, or TokenEntity's parameters,
     * would swap values without any compile error when the types match.
     */
    override fun transform(response: GetAccessTokenResponse): TokenEntity {
        return TokenEntity(
            normalizationStrategy.normalize(response.access_token),
            normalizationStrategy.normalize(response.token_type),
            normalizationStrategy.normalize(response.expires_in),
            normalizationStrategy.normalize(response.refresh_token),
            normalizationStrategy.normalize(response.scope),
            normalizationStrategy.normalize(response.alias),
            normalizationStrategy.normalize(response.userid),
        )
    }
}
