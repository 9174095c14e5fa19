/*
 * Hands out, for each RemoteFileInfo, a FillShareLinkEntityFromRshareByCorrespondingRemoteFileInfo
 * that wraps one shared RshareResponseTransformer.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.RshareResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

internal class RshareResponseTransformerFactory(
        private val rshareResponseTransformer: ResponseTransformer<RshareResponse, ShareLinkEntity> = RshareResponseTransformer()
) {

    /**
     * Each call builds a new wrapper around the given RemoteFileInfo, while the same inner
     * transformer instance is reused across all calls.
     */
    fun create(remoteFileInfo: RemoteFileInfo): ResponseTransformer<RshareResponse, ShareLinkEntity> {
        return FillShareLinkEntityFromRshareByCorrespondingRemoteFileInfo(remoteFileInfo, rshareResponseTransformer)
    }
}
