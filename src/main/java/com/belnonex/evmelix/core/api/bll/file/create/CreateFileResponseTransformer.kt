/*
 * Maps a create-file response into a RemoteFileInfo, passing each field through the normalization
 * strategy first. Path and name go through normalizeUrl and the other fields through normalize.
 * The type string becomes a directory flag, and the modification and creation times are scaled
 * from seconds to milliseconds. A hash is computed by FileInfoUtil.mHash from the normalized
 * directory flag, name, size and modification time.
 */
package com.belnonex.evmelix.core.api.bll.file.create

import com.belnonex.evmelix.api.bll.file.create.CreateFileResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.utils.hash.FileInfoUtil

class CreateFileResponseTransformer(private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()) : ResponseTransformer<CreateFileResponse, RemoteFileInfo> {

    override fun transform(response: CreateFileResponse): RemoteFileInfo {
        return RemoteFileInfo(
                normalizationStrategy.normalize(response.id),
                normalizationStrategy.normalizeUrl(response.path),
                normalizationStrategy.normalizeUrl(response.name),
                isDirectory(normalizationStrategy.normalize(response.type)),
                convertSecondsToMilliseconds(normalizationStrategy.normalize(response.mtime)),
                convertSecondsToMilliseconds(normalizationStrategy.normalize(response.ctime)),
                normalizationStrategy.normalize(response.size),
                normalizationStrategy.normalize(response.readable),
                normalizationStrategy.normalize(response.writable),
                normalizationStrategy.normalize(response.teamfolder),
                FileInfoUtil.mHash(
                        isDirectory = isDirectory(normalizationStrategy.normalize(response.type)),
                        name = normalizationStrategy.normalizeUrl(response.name),
                        size = normalizationStrategy.normalize(response.size),
                        modificationTimeMillis = convertSecondsToMilliseconds(normalizationStrategy.normalize(response.mtime))
                ),
                null,
                emptyList(),
                emptyList()
        )
    }

    /**
     * Exact, case-sensitive match: "dir" gives true, while "DIR" or "file" give false.
     */
    private fun isDirectory(type: String) = type == DIR_TYPE

    /**
     * For example, 1700 seconds becomes 1,700,000 milliseconds.
     */
    private fun convertSecondsToMilliseconds(seconds: Long) = seconds * MILLISECONDS_IN_SECOND

    companion object {
        private const val DIR_TYPE = "dir"
        private const val MILLISECONDS_IN_SECOND = 1000L
    }
}
