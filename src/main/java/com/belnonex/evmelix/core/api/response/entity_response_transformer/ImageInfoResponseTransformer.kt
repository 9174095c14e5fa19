/*
 * Converts an image-info response into a RemoteImageInfo by passing its width and height through
 * the injected normalization strategy.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.ImageInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.core.api.dal.ImageInfo
import com.belnonex.evmelix.core.api.dal.RemoteImageInfo

internal class ImageInfoResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy
) : ResponseTransformer<ImageInfoResponse, ImageInfo> {

    /**
     * The declared return type narrows the interface's ImageInfo to RemoteImageInfo, so callers
     * that hold this class get the concrete type without a cast.
     */
    override fun transform(response: ImageInfoResponse): RemoteImageInfo {
        return RemoteImageInfo(
            normalizationStrategy.normalize(response.width),
            normalizationStrategy.normalize(response.height)
        )
    }
}
