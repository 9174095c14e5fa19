/*
 * Sends each RshareResponse to a transformer chosen by its share_type. A directory share is copied
 * into a ShareEntityResponse and handed to the entity transformer. A file share is copied into a
 * ShareLinkEntityResponse and handed to the link transformer. Each copy carries over the fields
 * both types share and passes null for the rest.
 */
package app.remote3

import app.decode.Transformer
import app.formats2.ShareType
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.RshareResponse
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse

internal class ShareTransformer(
    private val shareLinkResponseTransformer: Transformer<ShareLinkEntityResponse, ShareLink> =
        ShareLinkEntityTransformer(),
    private val shareEntityResponseTransformer: Transformer<ShareEntityResponse, ShareLink> =
        ShareEntityTransformer()
) : Transformer<RshareResponse, ShareLink> {

    /**
     * The arguments are positional, so their order must match the ShareEntityResponse constructor.
     * If that constructor's parameters are reordered while their types still match, values would
     * shift silently.
     */
    private fun toShareEntityResponse(response: RshareResponse) = with(response) {
        ShareEntityResponse(
            created,
            null,
            null,
            maxcount,
            count,
            null,
            id,
            last_modified,
            password,
            status,
            writable,
            share_type,
            null,
            null,
            null,
            readable,
            null,
            null,
            null,
            null,
            is_encrypted
        )
    }

    /**
     * Also positional, but share_type sits near the end here, not in the middle as in the entity
     * copy, because the two response classes order their fields differently.
     */
    private fun toShareLinkEntityResponse(response: RshareResponse) = with(response) {
        ShareLinkEntityResponse(
            created,
            null,
            null,
            maxcount,
            count,
            null,
            id,
            last_modified,
            password,
            status,
            writable,
            null,
            null,
            readable,
            null,
            null,
            null,
            null,
            share_type,
            null
        )
    }

    override fun transform(source: RshareResponse): ShareLink = transformShare(source)

    /**
     * Only the directory and file values are handled. Any other share_type throws, and the message
     * quotes the value that was received.
     */
    fun transformShare(response: RshareResponse) = when (response.share_type) {
        ShareType.Directory.value -> shareEntityResponseTransformer.transform(toShareEntityResponse(response))

        ShareType.File.value -> shareLinkResponseTransformer.transform(toShareLinkEntityResponse(response))

        else -> throw IllegalArgumentException("Can't handle this Rshare.share_type value - '${response.share_type}'.")
    }
}
