/*
 * Turns a file URL response into a plain string by passing its url field through a normalization
 * strategy, which defaults to NormalizationStrategyImpl but can be swapped through the
 * constructor.
 */
package com.belnonex.evmelix.api.bll.file.get_file_url

import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl

class FileUrlResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<FileUrlResponse, String> {

    override fun transform(response: FileUrlResponse): String =
        normalizationStrategy.normalizeUrl(response.url)
}
