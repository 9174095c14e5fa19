/*
 * Builds a ShareLinkEntity from a ShareLinkEntityResponse by passing most fields through the
 * injected normalization strategy. Path, uri and name go through normalizeUrl, the rest through
 * normalize. Status is normalized and then mapped with ShareLinkEntity.Status.getByValue. File
 * type is fixed to FILE and valid-until to the constant zero. A nested image, when present, goes
 * to an ImageInfoResponseTransformer that shares the same strategy.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

class ShareLinkEntityResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<ShareLinkEntityResponse, ShareLinkEntity> {
    private val imageResponseTransformer = ImageInfoResponseTransformer(normalizationStrategy)

    companion object {
        private const val VALID_UNTIL = 0L
    }

    override fun transform(
        response: ShareLinkEntityResponse
    ): ShareLinkEntity {
        return with(response) {
            // The arguments are positional, so their order must match the ShareLinkEntity
            // constructor exactly; swapping two values of the same type would still compile.
            normalizationStrategy.let { strategy ->
                ShareLinkEntity(
                    strategy.normalize(created),
                    strategy.normalizeUrl(path),
                    strategy.normalize(ttl),
                    strategy.normalize(maxcount),
                    strategy.normalize(count),
                    strategy.normalizeUrl(uri),
                    strategy.normalize(id),
                    strategy.normalize(last_modified),
                    strategy.normalize(password),
                    ShareLinkEntity.Status.getByValue(strategy.normalize(status)),
                    strategy.normalize(writable),
                    ShareLinkEntity.FileType.FILE,
                    strategy.normalize(pid),
                    VALID_UNTIL,
                    strategy.normalize(readable),
                    strategy.normalize(remaining),
                    strategy.normalize(has_password),
                    strategy.normalizeUrl(name),
                    strategy.normalize(size),
                    image?.let(imageResponseTransformer::transform)
                )
            }
        }
    }
}
