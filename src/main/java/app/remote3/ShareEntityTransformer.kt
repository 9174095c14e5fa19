/*
 * Converts a ShareEntityResponse into a ShareLink, sending each field through the Converter. It is
 * the default transformer that ShareTransformer uses for directory shares.
 */
package app.remote3

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse

class ShareEntityTransformer(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<ShareEntityResponse, ShareLink> {

    override fun transform(source: ShareEntityResponse): ShareLink = transformEntity(source)

    fun transformEntity(response: ShareEntityResponse): ShareLink = with(response) {
        // fileType is always DIR, whatever share type the response holds. status is trimmed before
        // fromLabel looks it up. Unlike the link transformer, validUntil is read from valid_until.
        // Each numeric field is converted separately, so a missing ttl has no effect on created or
        // count.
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
            fileType = ShareLink.FileType.DIR,
            pid = normalizationStrategy.trimString(pid),
            validUntil = normalizationStrategy.convertLong(valid_until),
            readable = normalizationStrategy.convertBoolean(readable),
            remaining = normalizationStrategy.convertLong(remaining),
            hasPassword = normalizationStrategy.convertBoolean(has_password),
            fileSize = normalizationStrategy.convertLong(size)
        )
    }
}
