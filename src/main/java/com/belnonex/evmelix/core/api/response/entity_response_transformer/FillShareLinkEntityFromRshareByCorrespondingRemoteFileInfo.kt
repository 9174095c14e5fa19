/*
 * Wraps another RshareResponse transformer. The wrapped transformer first builds a
 * ShareLinkEntity, and this class then copies it into a new entity. The path, id, decoded name,
 * content length and image info in the copy come from the RemoteFileInfo given at construction, so
 * an instance applies that one file's data to every response it transforms.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.RshareResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

class FillShareLinkEntityFromRshareByCorrespondingRemoteFileInfo(
    private val remoteFileInfo: RemoteFileInfo,
    private val transformer: ResponseTransformer<RshareResponse, ShareLinkEntity>
) : ResponseTransformer<RshareResponse, ShareLinkEntity> {

    override fun transform(response: RshareResponse): ShareLinkEntity {
        val shareLinkEntity = transformer.transform(response)
        // Arguments are positional, so their order must match the ShareLinkEntity constructor. The
        // password-protection flag comes from hasPasswordProtection() on the wrapped entity, and
        // all other share fields are copied unchanged.
        return ShareLinkEntity(
            shareLinkEntity.createdTimestampInSeconds,
            remoteFileInfo.path,
            shareLinkEntity.timeToLiveInSeconds,
            shareLinkEntity.downloadMaxCount,
            shareLinkEntity.downloadsCount,
            shareLinkEntity.downloadUri,
            shareLinkEntity.id,
            shareLinkEntity.lastModifiedTimestampInSeconds,
            shareLinkEntity.password,
            shareLinkEntity.status,
            shareLinkEntity.isWritable,
            shareLinkEntity.fileType,
            remoteFileInfo.id,
            shareLinkEntity.validUntilInSeconds,
            shareLinkEntity.readable,
            shareLinkEntity.remaining,
            shareLinkEntity.hasPasswordProtection(),
            remoteFileInfo.decodedName,
            remoteFileInfo.contentLength,
            remoteFileInfo.imageInfo
        )
    }
}
