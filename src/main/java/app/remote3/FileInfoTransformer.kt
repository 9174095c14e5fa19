/*
 * Maps a RemoteFileInfoResponse onto FileInfo2, sending each raw field through the Converter:
 * strings are normalized or trimmed, and numbers and flags are converted. transform and toFileInfo
 * both call toFileInfoWithPath with no path, so the path then comes from the response. A caller
 * can pass filepath to use its own path instead. The nested image is mapped by an ImageSizeMapper
 * built on the same converter.
 */
package app.remote3

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.model.FileInfo2
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import app.decode.Transformer

class FileInfoTransformer(
    private val normalizationStrategy: Converter = DefaultPreferenceValues(),
    private val rshareResponseTransformerFactory: ShareResponseTransformerFactory = ShareResponseTransformerFactory()
) : Transformer<RemoteFileInfoResponse, FileInfo2> {
    /**
     * Built with the same converter instance, so image sizes follow the same conversion rules as
     * the other fields.
     */
    private val transformer = ImageSizeMapper(normalizationStrategy)

    companion object

    /**
     * The comparison is exact and case-sensitive. Any type other than "dir" is treated as a file.
     */
    private fun isDirectory(fileInfoType: String) = fileInfoType == "dir"

    override fun transform(data: RemoteFileInfoResponse): FileInfo2 = toFileInfo(data)

    fun toFileInfoWithPath(
        response: RemoteFileInfoResponse,
        filepath: String? = null
    ): FileInfo2 {
        // A non-null filepath is used exactly as given, without being passed to normalizeString.
        val path = filepath ?: normalizationStrategy.normalizeString(response.path)
        // Times are multiplied by 1000, so an mtime of 1600 becomes 1600000. image and parentId
        // stay null when the response has none, instead of going through the converter.
        return FileInfo2(
            path = path,
            fileId = normalizationStrategy.trimString(response.id),
            name = normalizationStrategy.normalizeString(response.name),
            isDir = isDirectory(normalizationStrategy.trimString(response.type)),
            // mtime and ctime arrive in seconds
            modificationDate = normalizationStrategy.convertLong(response.mtime) * 1000L,
            creationDate = normalizationStrategy.convertLong(response.ctime) * 1000L,
            size = normalizationStrategy.convertLong(response.size),
            readable = normalizationStrategy.convertBoolean(response.readable),
            writable = normalizationStrategy.convertBoolean(response.writable),
            teamfolder = normalizationStrategy.convertBoolean(response.teamfolder),
            nmembers = normalizationStrategy.convertInteger(response.nmembers),
            mhash = normalizationStrategy.trimString(response.mhash),
            image = response.image?.let { transformer.transform(it) },
            parentId = response.parent_id?.let { normalizationStrategy.trimString(it) }
        )
    }

    fun toFileInfo(response: RemoteFileInfoResponse): FileInfo2 = toFileInfoWithPath(response)
}
