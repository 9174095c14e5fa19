/*
 * Converts a TokenInfoResponse into the TokenInfo model through an injectable
 * NormalizationStrategy.
 */
package com.belnonex.evmelix.core.api.oath.gateway.token_info

import com.belnonex.evmelix.api.oauth.gateway.token_info.TokenInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.TokenInfo

class GetTokenInfoResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<TokenInfoResponse, TokenInfo> {
    /**
     * Only expires_in is carried over, after normalization. Any other field in the response is
     * ignored.
     */
    override fun transform(response: TokenInfoResponse): TokenInfo {
        return TokenInfo(normalizationStrategy.normalize(response.expires_in))
    }
}
