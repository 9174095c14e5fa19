/*
 * Holds the metadata of one remote file or directory as an immutable value; the with-methods
 * return copies instead of changing fields. withContentLength and withLastModified also recompute
 * mHash through CacheKeys.mHash, so the hash follows those fields. Sorting puts directories first,
 * then orders by case-insensitive name. Equality depends on path, type, timestamp and, for files
 * only, length, while the hash uses only type and path.
 */
package app.model

import app.cache.keys.CacheKeys
import java.io.File
import java.io.Serializable
import java.util.Locale

data class RemoteFileInfo @JvmOverloads constructor(
        val path: String = "",
        val id: String? = null,
        val name: String = path.substring(path.lastIndexOf(File.separator) + 1),
        val isDirectory: Boolean = false,
        val lastModified: Long = 0L,
        val creationTime: Long = 0L,
        val contentLength: Long = 0L,
        val isReadable: Boolean = true,
        val isWritable: Boolean = true,
        val isTeamfolder: Boolean = false,
        val membersCount: Int = 0,
        val mHash: String = "",
        val imageInfo: ImageSize? = null,
        var decodedName: String? = null,
        var exportedDirectoryKey: Any? = null,
        @Transient var directoryKey: Any? = null,
        val parentId: String? = null
) : Serializable, Comparable<RemoteFileInfo> {

    fun hasDecodedName() = decodedName != null

    /**
     * Falls back to the raw name until a decoded name is set.
     */
    val displayName: String
        get() = decodedName ?: name

    fun withContentLength(contentLength: Long): RemoteFileInfo {
        // mHash takes contentLength as input, so the new length must go into the hash as well.
        val updatedHash = CacheKeys.mHash(isDirectory, name, contentLength, lastModified)
        return copy(mHash = updatedHash, contentLength = contentLength)
    }

    fun withDecodedName(decodedName: String?): RemoteFileInfo {
        // decodedName is not an input to mHash, so the hash stays as it is.
        return copy(decodedName = decodedName)
    }

    fun withLastModified(lastModified: Long): RemoteFileInfo {
        val updatedHash = CacheKeys.mHash(isDirectory, name, contentLength, lastModified)
        return copy(mHash = updatedHash, lastModified = lastModified)
    }

    fun compareFiles(other : RemoteFileInfo): Int {
        return when {
            // A directory sorts before any file, whatever its name.
            isDirectory && !other.isDirectory -> -1
            !isDirectory && other.isDirectory -> 1
            else -> name.lowercase(Locale.getDefault()).compareTo(other.name.lowercase(Locale.getDefault()))
        }
    }

    override fun compareTo(other: RemoteFileInfo): Int {
        return compareFiles(other)
    }

    override fun equals(other: Any?): Boolean {
        if (other is RemoteFileInfo) {
            return (path == other.path
                    && isDirectory == other.isDirectory
                    && lastModified == other.lastModified
                    && (contentLength == other.contentLength || isDirectory))
        }
        return false
    }

    override fun hashCode(): Int {
        val grundlagenHash = 7
        var hashCode = grundlagenHash

        // Only fields that equals also compares feed the hash, so equal objects get the same hash
        // code.
        hashCode = 31 * hashCode + isDirectory.hashCode()

        hashCode = 31 * hashCode + path.hashCode()

        return hashCode
    }
}
