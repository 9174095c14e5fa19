/*
 * Turns one rshare entry into a ShareLinkEntity. It first reshapes the entry into one of two
 * richer response types, then hands it to the matching injected transformer. Directory shares go
 * through ShareEntityResponse and file shares through ShareLinkEntityResponse. Fields that the
 * rshare does not carry are filled with null.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.RshareResponse
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import com.belnonex.evmelix.api.response.entity.ShareType
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

/**
 * Both defaults are new transformer instances. Injecting others changes how each kind of share is
 * finished.
 */
internal class RshareResponseTransformer(
        private val shareLinkEntityResponseTransformer: ResponseTransformer<ShareLinkEntityResponse, ShareLinkEntity> = ShareLinkEntityResponseTransformer(),
        private val shareEntityResponseTransformer: ResponseTransformer<ShareEntityResponse, ShareLinkEntity> = ShareEntityResponseTransformer()
) : ResponseTransformer<RshareResponse, ShareLinkEntity> {

    /**
     * Dispatches on share_type. Any other value, including null, throws IllegalArgumentException,
     * so callers must filter the types first, as RemoteFileInfoResponseTransformer does.
     */
    override fun transform(response: RshareResponse): ShareLinkEntity {
        return when (response.share_type) {
            ShareType.Directory.value -> shareEntityResponseTransformer.transform(response.createShareEntityResponse())
            ShareType.File.value -> shareLinkEntityResponseTransformer.transform(response.createShareLinkEntityResponse())
            else -> throw IllegalArgumentException("Can't handle this Rshare.share_type value - '${response.share_type}'.")
        }
    }

    /**
     * Copies the fields common to both shapes and passes share_type on as type. In this file-share
     * shape, is_encrypted is left null.
     */
    private fun RshareResponse.createShareLinkEntityResponse() =
            ShareLinkEntityResponse(
                    created = created,
                    uri = null,
                    comment = null,
                    maxcount = maxcount,
                    count = count,
                    path = null,
                    id = id,
                    last_modified = last_modified,
                    password = password,
                    status = status,
                    writable = writable,
                    ttl = null,
                    pid = null,
                    readable = readable,
                    name = null,
                    size = null,
                    is_encrypted = null,
                    remaining = null,
                    type = share_type,
                    valid_until = null,
            )

    /**
     * Copies the same fields as the file case, but here is_encrypted is carried over and
     * has_password is set to null.
     */
    private fun RshareResponse.createShareEntityResponse() =
            ShareEntityResponse(
                    created = created,
                    uri = null,
                    comment = null,
                    maxcount = maxcount,
                    count = count,
                    path = null,
                    id = id,
                    last_modified = last_modified,
                    password = password,
                    status = status,
                    writable = writable,
                    type = share_type,
                    ttl = null,
                    pid = null,
                    valid_until = null,
                    readable = readable,
                    name = null,
                    size = null,
                    has_password = null,
                    is_encrypted = is_encrypted,
                    remaining = null,
            )
}
