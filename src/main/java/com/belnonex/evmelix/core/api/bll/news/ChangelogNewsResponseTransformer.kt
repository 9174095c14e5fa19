/*
 * Turns one raw changelog news response into a ChangelogNews entity by passing every field through
 * the injected normalization strategy. The creation time is the only field changed beyond
 * normalization: it is multiplied by 1000.
 */
package com.belnonex.evmelix.core.api.bll.news

import com.belnonex.evmelix.api.bll.news.ChangelogNewsResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.ChangelogNews

class ChangelogNewsResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl(),
) : ResponseTransformer<ChangelogNewsResponse, ChangelogNews> {

    /**
     * Each field is normalized on its own, so one bad field does not stop the others. For example,
     * a normalized t_create of 5 gives a createdTimestamp of 5000.
     */
    override fun transform(response: ChangelogNewsResponse): ChangelogNews {
        return ChangelogNews(
            createdTimestamp = normalizationStrategy.normalize(response.t_create) * MILLISECONDS_IN_SECONDS,
            subject = normalizationStrategy.normalize(response.subject),
            teaser = normalizationStrategy.normalize(response.teaser),
            content = normalizationStrategy.normalize(response.content),
            lang = normalizationStrategy.normalize(response.lang)
        )
    }

    companion object {
        /**
         * Factor applied to the normalized t_create value. The name shows it as the step from
         * seconds to milliseconds.
         */
        private const val MILLISECONDS_IN_SECONDS = 1000
    }
}
