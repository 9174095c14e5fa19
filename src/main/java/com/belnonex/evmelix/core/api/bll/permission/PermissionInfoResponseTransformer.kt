/*
 * Maps a raw permission response to a PermissionInfo. Each field is normalized through the
 * injected strategy, which can be swapped in tests.
 */
package com.belnonex.evmelix.core.api.bll.permission

import com.belnonex.evmelix.api.bll.permission.PermissionInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.PermissionInfo

/** Standard transform PermissionInfoResponse to [PermissionInfo] class */
class PermissionInfoResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl(),
) : ResponseTransformer<PermissionInfoResponse, PermissionInfo> {

    override fun transform(response: PermissionInfoResponse): PermissionInfo {
        // The path goes through normalizeUrl, not normalize, so it is cleaned as a URL. The
        // readable and writable flags use the general normalize overloads.
        return PermissionInfo(
            path = normalizationStrategy.normalizeUrl(response.path),
            readable = normalizationStrategy.normalize(response.readable),
            writable = normalizationStrategy.normalize(response.writable),
        )
    }
}
