/*
 * Maps a raw ShareInfoResponse into a ShareInfo by running each of its five fields through one
 * shared normalization strategy.
 */
package com.belnonex.evmelix.core.api.bll.share.info

import com.belnonex.evmelix.api.bll.share.info.ShareInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.ShareInfo

/**
 * normalizationStrategy is a public var, so it can be replaced after construction. The replacement
 * applies to every later transform call on this instance.
 */
class ShareInfoResponseTransformer(
    var normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<ShareInfoResponse, ShareInfo> {

    /**
     * Each camelCase ShareInfo field takes only its snake_case response counterpart after
     * normalization. The fields are never combined.
     */
    override fun transform(response: ShareInfoResponse): ShareInfo =
        ShareInfo(
            hasPassword = normalizationStrategy.normalize(response.has_password),
            isEncrypted = normalizationStrategy.normalize(response.is_encrypted),
            readable = normalizationStrategy.normalize(response.readable),
            writable = normalizationStrategy.normalize(response.writable),
            salt = normalizationStrategy.normalize(response.salt)
        )
}
