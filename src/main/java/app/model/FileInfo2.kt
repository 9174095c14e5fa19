package app.model

import app.cache.keys.CacheKeys
import java.io.File
import java.io.Serializable
import java.util.Locale

/**
 * A file or folder on the server as the app keeps it: its path, id, times, size, rights and, for
 * encrypted items, the decrypted name and the keys. Equal items have the same path, type, time and,
 * for files, length.
 */
data class FileInfo2(
    val path: String = "",
    val id: String? = null,
    val name: String = path.substring(path.lastIndexOf(File.separator) + 1),
    val isDirectory: Boolean = false,
    val lastModified: Long = 0L,
    val creationTime: Long = 0L,
    val size: Long = 0L,
    val isReadable: Boolean = true,
    val isWritable: Boolean = true,
    val isTeamfolder: Boolean = false,
    val membersCount: Int = 0,
    val mHash: String = "",
    val imageInfo: ImageSize? = null,
    var decodedName: String? = null,
    var exportedDirectoryKey: Any? = null,
    @Transient var directoryKey: Any? = null,
    val parentEntityId: String? = null,
    val isFavorite: Boolean = false,
    val isShared: Boolean = false,
    /** The server's revision of the content; equals() leaves it out, callers compare it apart. */
    val revision: Long = 0L,
) : Serializable, Comparable<FileInfo2> {

    /**
     * Only the path is known; the name is its last segment.
     */
    constructor(path: String) : this(path, null)

    /**
     * The form the file-info response mapper builds.
     */
    constructor(
        path: String,
        fileId: String?,
        name: String,
        isDir: Boolean,
        modificationDate: Long,
        creationDate: Long,
        size: Long,
        readable: Boolean,
        writable: Boolean,
        teamfolder: Boolean,
        nmembers: Int,
        mhash: String,
        image: ImageSize?,
        parentId: String?,
    ) : this(
        path, fileId, name, isDir, modificationDate, creationDate, size, readable, writable,
        teamfolder, nmembers, mhash, image, null, null, null, parentId
    )

    /**
     * The form the create-file response mapper builds.
     */
    constructor(
        path: String,
        id: String?,
        name: String,
        isDirectory: Boolean,
        mtime: Long,
        ctime: Long,
        size: Long,
        readable: Boolean,
        writable: Boolean,
        isTeamFile: Boolean,
        membersCount: Int,
        mHash: String,
        parentId: String?,
    ) : this(
        path, id, name, isDirectory, mtime, ctime, size, readable, writable,
        isTeamFile, membersCount, mHash, null, null, null, null, parentId
    )

    /**
     * A local file: path, time, size and type only.
     */
    constructor(path: String, modificationTime: Long, size: Long, isDirectory: Boolean) : this(
        path = path, lastModified = modificationTime, size = size, isDirectory = isDirectory
    )

    /**
     * A root folder, writable or not.
     */
    constructor(path: String, isFolder: Boolean, allowWriteAccess: Boolean) : this(
        path = path, isDirectory = isFolder, isWritable = allowWriteAccess
    )

    val isFolder: Boolean get() = isDirectory

    val isFile: Boolean get() = !isDirectory

    val contentLength: Long get() = size

    val modifiedTime: Long get() = lastModified

    /** The server id of the file, by which it can be addressed instead of its path. */
    val pid: String? get() = id

    val entityId: String? get() = id

    val parentId: String? get() = parentEntityId

    val fullPath: String get() = path

    /** The top folder: its path has nothing but separators. */
    val isRoot: Boolean get() = path.trimEnd('/').isEmpty()

    fun path(): String = path

    fun size(): Long = size

    fun lastModified(): Long = lastModified

    fun contentHash(): String = mHash

    /** The server id, as the upload lists compare items by it. */
    fun resourceId(): String? = id

    /** The id and path the item is known by on this device (the same fields as on the server). */
    fun localId(): String? = id

    fun localPath(): String = path

    /** The folder that holds this item; "" for a top-level name without a separator. */
    val parentPath: String
        get() {
            val index = path.trimEnd('/').lastIndexOf('/')
            return if (index <= 0) (if (index == 0) "/" else "") else path.substring(0, index)
        }

    val count: Int get() = membersCount

    val childCount: Int get() = membersCount

    val imageSize: ImageSize? get() = imageInfo

    val hasDecodedName: Boolean get() = decodedName != null

    fun hasDecodedName() = decodedName != null

    /**
     * An encrypted item carries a decrypted name or its keys, or lies in an encrypted folder's data
     * (HiddenDataPathFilter: a top-level encrypted folder, a data file in one) before it is decrypted.
     */
    val isEncrypted: Boolean
        get() = decodedName != null || exportedDirectoryKey != null || directoryKey != null
                || app.encrypt.filter.HiddenDataPathFilter().test(path)

    val isDecrypted: Boolean get() = decodedName != null

    val isNameDecrypted: Boolean get() = decodedName != null

    /** The decrypted name where there is one, else the name. */
    var decryptedName: String
        get() = decodedName ?: name
        set(value) {
            decodedName = value
        }

    val displayName: String get() = decodedName ?: name

    val fileName: String get() = name

    val directoryName: String get() = name

    val isHidden: Boolean get() = name.startsWith(".")

    /** An overflow file holds the rest of a long encrypted name; its name ends in ".n". */
    fun isOverflow(): Boolean = name.endsWith(".n")

    var keyFile: Any?
        get() = exportedDirectoryKey
        set(value) {
            exportedDirectoryKey = value
        }

    var key: Any?
        get() = directoryKey
        set(value) {
            directoryKey = value
        }

    fun withSize(contentLength: Long): FileInfo2 {
        // The hash is rebuilt with the new length so that it keeps tracking size and modification
        // time.
        val updatedHash = CacheKeys.mHash(isDirectory, name, contentLength, lastModified)
        return copy(mHash = updatedHash, size = contentLength)
    }

    fun withContentLength(contentLength: Long): FileInfo2 = withSize(contentLength)

    fun withLastModified(lastModified: Long): FileInfo2 {
        val updatedHash = CacheKeys.mHash(isDirectory, name, size, lastModified)
        return copy(mHash = updatedHash, lastModified = lastModified)
    }

    fun withDecodedName(decodedName: String?): FileInfo2 = copy(decodedName = decodedName)

    fun withPath(path: String): FileInfo2 =
        copy(path = path, name = path.substring(path.lastIndexOf(File.separator) + 1))

    /** The same item moved into the given folder. */
    fun withParent(parentPath: String): FileInfo2 =
        withPath(if (parentPath.endsWith("/")) parentPath + name else "$parentPath/$name")

    fun compareFiles(other: FileInfo2): Int {
        return when {
            // Directories sort before files. Within each group, names compare case-insensitively
            // in the default locale.
            isDirectory && !other.isDirectory -> -1
            !isDirectory && other.isDirectory -> 1
            else -> name.lowercase(Locale.getDefault()).compareTo(other.name.lowercase(Locale.getDefault()))
        }
    }

    override fun compareTo(other: FileInfo2): Int = compareFiles(other)

    override fun equals(other: Any?): Boolean {
        if (other is FileInfo2) {
            return (path == other.path
                    && isDirectory == other.isDirectory
                    && lastModified == other.lastModified
                    && (size == other.size || isDirectory))
        }
        return false
    }

    override fun hashCode(): Int {
        var hashCode = 7
        hashCode = 31 * hashCode + name.hashCode()
        hashCode = 31 * hashCode + path.hashCode()
        return hashCode
    }
}
