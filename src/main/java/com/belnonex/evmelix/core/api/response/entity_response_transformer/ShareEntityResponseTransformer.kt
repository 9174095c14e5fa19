/*
 * Maps a directory share response onto a ShareLinkEntity and runs every copied field through the
 * injected NormalizationStrategy.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

internal class ShareEntityResponseTransformer(
        private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<ShareEntityResponse, ShareLinkEntity> {

    /**
     * Path, uri and name go through normalizeUrl, and the other fields through normalize. type is
     * always FileType.DIR whatever response.type holds, and comment is always null.
     */
    override fun transform(response: ShareEntityResponse): ShareLinkEntity {
        return normalizationStrategy.let {
            // status is not copied directly. It is looked up with
            // ShareLinkEntity.Status.getByValue on the normalized raw value, so the entity holds
            // the enum form.
            ShareLinkEntity(
                    created = it.normalize(response.created),
                    path = it.normalizeUrl(response.path),
                    ttl = it.normalize(response.ttl),
                    maxcount = it.normalize(response.maxcount),
                    count = it.normalize(response.count),
                    uri = it.normalizeUrl(response.uri),
                    id = it.normalize(response.id),
                    last_modified = it.normalize(response.last_modified),
                    password = it.normalize(response.password),
                    status = ShareLinkEntity.Status.getByValue(it.normalize(response.status)),
                    writable = it.normalize(response.writable),
                    type = ShareLinkEntity.FileType.DIR,
                    pid = it.normalize(response.pid),
                    valid_until = it.normalize(response.valid_until),
                    readable = it.normalize(response.readable),
                    remaining = it.normalize(response.remaining),
                    has_password = it.normalize(response.has_password),
                    name = it.normalizeUrl(response.name),
                    size = it.normalize(response.size),
                    comment = null,
            )
        }
    }
}
