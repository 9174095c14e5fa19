/*
 * Builds a RemoteFileInfo tree from a file-info response and runs each field through a
 * NormalizationStrategy. transform starts at the root. createNormalizedRemoteFileInfo fills the
 * scalar fields, converts the image through ImageInfoResponseTransformer, recurses into members as
 * children whose paths are joined by concatPath, and then attaches shares. Each share goes through
 * a fresh wrapper from RshareResponseTransformerFactory, and that wrapper needs the RemoteFileInfo
 * already built, so shares are set after the constructor. Only directory and file share types ever
 * reach the factory.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity.RshareResponse
import com.belnonex.evmelix.api.response.entity.ShareType
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import java.io.File

internal class RemoteFileInfoResponseTransformer(
    private val rshareResponseTransformerFactory: RshareResponseTransformerFactory = RshareResponseTransformerFactory(),
    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<RemoteFileInfoResponse, RemoteFileInfo> {

    companion object {
        /**
         * Multiplying mtime and ctime by this turns seconds into milliseconds, so 1500 becomes
         * 1500000.
         */
        private const val MILLISECONDS_IN_SECOND = 1000L
        /**
         * Only this exact type string marks a directory, as checked in isDirectory.
         */
        private const val DIR_TYPE = "dir"
    }

    /**
     * Built with the constructor's strategy, so image sizes are normalized the same way as the
     * other fields.
     */
    private val imageResponseTransformer: ImageInfoResponseTransformer = ImageInfoResponseTransformer(normalizationStrategy)

    override fun transform(response: RemoteFileInfoResponse): RemoteFileInfo {
        // No path override is passed, so the root keeps its own normalized response path.
        return response.createNormalizedRemoteFileInfo()
    }

    private fun List<RshareResponse>.transformShares(remoteFileInfo: RemoteFileInfo): List<ShareLinkEntity> {
        // Null or unsupported types are dropped here because RshareResponseTransformer throws
        // IllegalArgumentException for them. A new factory wrapper bound to remoteFileInfo is
        // created for each share that remains.
        return filter { canHandleRshareType(it.share_type) }
            .map { rshareResponseTransformerFactory.create(remoteFileInfo).transform(it) }
    }

    private fun canHandleRshareType(rshareType: String?): Boolean {
        return rshareType == ShareType.Directory.value || rshareType == ShareType.File.value
    }

    /**
     * Each child's path is the parent path joined with the child's normalized name, so "/docs" and
     * "a.txt" give "/docs/a.txt".
     */
    private fun List<RemoteFileInfoResponse>.transformChildren(parentPath: String): List<FileInfo> {
        return map {
            it.createNormalizedRemoteFileInfo(
                concatPath(parentPath, normalizationStrategy.normalizeUrl(it.name))
            )
        }
    }

    /**
     * A non-null path replaces the response's own path; when path is null, the normalized response
     * path is used. Grandchildren are joined onto the member's normalized response path, not onto
     * the path passed in here.
     */
    private fun RemoteFileInfoResponse.createNormalizedRemoteFileInfo(path: String? = null): RemoteFileInfo {
        // The qualified this binds the transformer's strategy, so a member of the same name on the
        // RemoteFileInfoResponse receiver cannot shadow it in the calls below.
        val normalizationStrategy = this@RemoteFileInfoResponseTransformer.normalizationStrategy
        // Arguments follow the order of the RemoteFileInfo constructor.
        val remoteFileInfo = RemoteFileInfo(
            normalizationStrategy.normalize(id),
            path ?: normalizationStrategy.normalizeUrl(this.path),
            normalizationStrategy.normalizeUrl(name),
            normalizationStrategy.normalize(type).isDirectory(),
            normalizationStrategy.normalize(mtime) * MILLISECONDS_IN_SECOND,
            normalizationStrategy.normalize(ctime) * MILLISECONDS_IN_SECOND,
            normalizationStrategy.normalize(size),
            normalizationStrategy.normalize(readable),
            normalizationStrategy.normalize(writable),
            normalizationStrategy.normalize(teamfolder),
            normalizationStrategy.normalize(nmembers),
            normalizationStrategy.normalize(mhash),
            image?.let { imageResponseTransformer.transform(it) },
            emptyList(),
            members?.transformChildren(parentPath = normalizationStrategy.normalizeUrl(this.path)).orEmpty()
        )
        // Shares are set after construction because the share wrappers are created from this
        // finished RemoteFileInfo. A null rshare gives an empty list.
        remoteFileInfo.shares = rshare?.transformShares(remoteFileInfo).orEmpty()

        return remoteFileInfo
    }

    /**
     * Null, or any value other than DIR_TYPE, yields false.
     */
    private fun String?.isDirectory(): Boolean {
        return this == DIR_TYPE
    }

    /**
     * Puts File.separator ("/" on Android) between parts unless a part already ends with it, and
     * never after the last part. For example, "/docs/" plus "a.txt" gives "/docs/a.txt" with no
     * doubled slash.
     */
    private fun concatPath(vararg parts: String): String {
        val fileSeparator = File.separator
        val stringBuilder = StringBuilder()

        for (i in 0..(parts.size - 1)) {
            stringBuilder.append(parts[i])

            if ((!parts[i].endsWith(fileSeparator)) && (i < parts.size - 1))
                stringBuilder.append(fileSeparator)
        }

        return stringBuilder.toString()
    }
}
