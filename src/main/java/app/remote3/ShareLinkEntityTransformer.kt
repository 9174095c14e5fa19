/*
 * Converts a ShareLinkEntityResponse into a ShareLink through the Converter. It is the default
 * transformer that ShareTransformer uses for file shares, and it mirrors ShareEntityTransformer
 * field for field except for two values.
 */
package app.remote3

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse

class ShareLinkEntityTransformer(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<ShareLinkEntityResponse, ShareLink> {

    companion object {}

    override fun transform(source: ShareLinkEntityResponse): ShareLink = transformLink(source)

    fun transformLink(response: ShareLinkEntityResponse): ShareLink = with(response) {
        // The two differences from ShareEntityTransformer are that fileType is always FILE and
        // validUntil is fixed at 0 instead of being read from the response. status is trimmed
        // before fromLabel resolves it. password, id and pid are trimmed, while path and uri go
        // through normalizeString.
        ShareLink(
            createdTimestamp = normalizationStrategy.convertLong(created),
            path = normalizationStrategy.normalizeString(path),
            timeToLive = normalizationStrategy.convertLong(ttl),
            downloadMaxCount = normalizationStrategy.convertLong(maxcount),
            downloadsCount = normalizationStrategy.convertLong(count),
            downloadUri = normalizationStrategy.normalizeString(uri),
            id = normalizationStrategy.trimString(id),
            lastModifiedTimestamp = normalizationStrategy.convertLong(last_modified),
            password = normalizationStrategy.trimString(password),
            status = ShareLink.ShareLinkStatus.fromLabel(normalizationStrategy.trimString(status)),
            isWritable = normalizationStrategy.convertBoolean(writable),
            fileType = ShareLink.FileType.FILE,
            pid = normalizationStrategy.trimString(pid),
            validUntil = 0L,
            readable = normalizationStrategy.convertBoolean(readable),
            remaining = normalizationStrategy.convertLong(remaining),
            hasPassword = normalizationStrategy.convertBoolean(has_password),
            fileSize = normalizationStrategy.convertLong(size)
        )
    }
}
