package app.remote3

import app.decode.Transformer
import app.model.FileInfo2
import app.model.ShareLink
import com.belnonex.evmelix.api.response.entity.RshareResponse

class FileInfoMapper(
    private val fileInfo: FileInfo2,
    private val transformer: Transformer<RshareResponse, ShareLink>
) : Transformer<RshareResponse, ShareLink> {
    /**
     * Share fields come from the wrapped transformer, while name, path and share type come from
     * the file this mapper was built for.
     */
    override fun transform(response: RshareResponse): ShareLink {
        val share = transformer.transform(response)
        return ShareLink(
            id = share.id,
            name = fileInfo.name,
            link = share.link,
            alias = share.alias,
            validUntil = share.validUntil,
            createdAt = share.createdAt,
            modifiedAt = share.modifiedAt,
            isExternal = share.isExternal,
            isEncrypted = share.isEncrypted,
            type = share.type,
            permissions = share.permissions,
            lastRefresh = share.lastRefresh,
            path = fileInfo.path ?: "",
            writable = share.isWritable,
            mask = share.mask,
            maskedAlias = share.maskedAlias,
            maskedLink = share.maskedLink,
            shareType = fileInfo.shareType
        )
    }
}
