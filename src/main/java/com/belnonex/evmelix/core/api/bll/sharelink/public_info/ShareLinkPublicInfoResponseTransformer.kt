/*
 * Converts a raw public-info response into the domain ShareLinkPublicInfo, passing each field
 * through a normalization strategy before it is stored.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.public_info

import com.belnonex.evmelix.api.bll.sharelink.public_info.ShareLinkPublicInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.ShareLinkPublicInfo

/**
 * The strategy is a public var with a default, so it can be swapped after construction, and later
 * transform calls use the new one.
 */
class ShareLinkPublicInfoResponseTransformer(
    var normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<ShareLinkPublicInfoResponse, ShareLinkPublicInfo> {

    /**
     * with() puts the strategy in scope as the receiver, so each normalize call below runs against
     * whichever strategy is set when transform is called.
     */
    override fun transform(response: ShareLinkPublicInfoResponse): ShareLinkPublicInfo = with(normalizationStrategy) {
        ShareLinkPublicInfo(
            has_password = normalize(response.has_password),
            id = normalize(response.id)
        )
    }
}
