/*
 * Turns a server create-file response into a FileInfo2, passing every raw field through the
 * injectable Converter to normalize strings, trim identifiers and convert numbers and flags.
 */
package app.dirs

import app.cache.keys.CacheKeys
import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.FileInfo2
import com.belnonex.evmelix.api.bll.file.create.CreateFileResponse

internal class CreateFileResponseMapper(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<CreateFileResponse, FileInfo2> {

    /**
     * The cache key is built from the same converted values as the fields: the directory flag,
     * name, size and mtime in milliseconds. A change to any of them changes the key. A server
     * mtime of 1700 seconds becomes 1700000 in both mtime and the key. A null parent_id stays null
     * and never reaches the converter.
     */
    override fun transform(response: CreateFileResponse): FileInfo2 =
        FileInfo2(
            path = normalizationStrategy.normalizeString(response.path),
            id = normalizationStrategy.trimString(response.id),
            name = normalizationStrategy.normalizeString(response.name),
            isDirectory = normalizationStrategy.trimString(response.type).isDirectory,
            mtime = normalizationStrategy.convertLong(response.mtime).toMillis,
            ctime = normalizationStrategy.convertLong(response.ctime).toMillis,
            size = normalizationStrategy.convertLong(response.size),
            readable = normalizationStrategy.convertBoolean(response.readable),
            writable = normalizationStrategy.convertBoolean(response.writable),
            isTeamFile = normalizationStrategy.convertBoolean(response.teamfolder),
            0,
            mHash = CacheKeys.buildKey(
                normalizationStrategy.trimString(response.type).isDirectory,
                normalizationStrategy.normalizeString(response.name),
                normalizationStrategy.convertLong(response.size),
                normalizationStrategy.convertLong(response.mtime).toMillis
            ),
            parentId = response.parent_id?.let { normalizationStrategy.trimString(it) }
        )

    // Server timestamps are in seconds.
    private val Long.toMillis: Long get() = times(1000)

    /**
     * Only the exact string "dir" marks a directory; every other type value is treated as a file.
     */
    private val String.isDirectory: Boolean get() = this == "dir"

    companion object
}
