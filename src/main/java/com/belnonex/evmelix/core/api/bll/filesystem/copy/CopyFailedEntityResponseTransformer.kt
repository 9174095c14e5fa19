/*
 * Converts one failed-copy entry from the server into a CopyFailed value by running its code, msg
 * and src fields through the normalization strategy. CopyEntityResponseTransformer uses it by
 * default for each entry of the failed list.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.copy

import com.belnonex.evmelix.api.bll.filesystem.copy.CopyFailedEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.CopyFailed

class CopyFailedEntityResponseTransformer(private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()) :
        ResponseTransformer<CopyFailedEntityResponse, CopyFailed> {

    override fun transform(response: CopyFailedEntityResponse): CopyFailed {
        return with(normalizationStrategy) {
            CopyFailed(
                    code = normalize(response.code),
                    message = normalize(response.msg),
                    source = normalize(response.src))
        }
    }
}
