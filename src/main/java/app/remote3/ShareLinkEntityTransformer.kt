package app.remote3

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse

/**
 * Every result is typed FILE, and validUntil is always 0 because the link response gives no such
 * value.
 */
class ShareLinkEntityTransformer(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<ShareLinkEntityResponse, ShareLink> {

    companion object

    override fun transform(source: ShareLinkEntityResponse): ShareLink = transformLink(source)

    fun transformLink(response: ShareLinkEntityResponse): ShareLink = with(response) {
        ShareLink(
            created = normalizationStrategy.convertLong(created),
            path = normalizationStrategy.normalizeString(path),
            ttl = normalizationStrategy.convertLong(ttl),
            maxCount = normalizationStrategy.convertLong(maxcount),
            count = normalizationStrategy.convertLong(count),
            uri = normalizationStrategy.normalizeString(uri),
            id = normalizationStrategy.trimString(id),
            lastModified = normalizationStrategy.convertLong(last_modified),
            password = normalizationStrategy.trimString(password),
            status = ShareLink.ShareLinkStatus.fromValue(normalizationStrategy.trimString(status)),
            writable = normalizationStrategy.convertBoolean(writable),
            type = ShareLink.FileType.FILE,
            parentId = normalizationStrategy.trimString(pid),
            validUntil = 0L,
            readable = normalizationStrategy.convertBoolean(readable),
            remaining = normalizationStrategy.convertLong(remaining),
            hasPassword = normalizationStrategy.convertBoolean(has_password),
            size = normalizationStrategy.convertLong(size)
        )
    }
}
