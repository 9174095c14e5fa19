/*
 * Turns one raw quota response into a Quota. The factory's gateway uses it to build its
 * List<IQuota> result.
 */
package com.belnonex.evmelix.core.api.bll.quota

import com.belnonex.evmelix.api.bll.quota.QuotaResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.Quota
import com.belnonex.evmelix.core.api.dal.interfaces.IQuota

/** Standard transform quota response to [Quota] entity */
class QuotaResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl(),
) : ResponseTransformer<QuotaResponse, IQuota> {

    /**
     * The return type is the IQuota interface, so callers only see the concrete Quota through that
     * interface.
     */
    override fun transform(response: QuotaResponse): IQuota {
        // All five fields are normalized on their own. Nothing checks that used plus available
        // matches quota.
        return Quota(
            name = normalizationStrategy.normalize(response.name),
            quota = normalizationStrategy.normalize(response.quota),
            used = normalizationStrategy.normalize(response.used),
            available = normalizationStrategy.normalize(response.available),
            usedbysnapshots = normalizationStrategy.normalize(response.usedbysnapshots),
        )
    }
}
