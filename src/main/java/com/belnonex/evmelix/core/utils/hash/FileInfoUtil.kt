package com.belnonex.evmelix.core.utils.hash

import com.belnonex.evmelix.core.api.dal.FileInfo

/**
 * The mHash of a file entry from its directory flag, name, size and modification time in
 * milliseconds; directories hash without their size.
 */
object FileInfoUtil {

    private const val MILLISECONDS_IN_SECOND = 1000L

    @JvmStatic
    fun mHash(isDirectory: Boolean, name: String?, size: Long, modificationTimeMillis: Long): String {
        val seconds = modificationTimeMillis / MILLISECONDS_IN_SECOND
        return if (isDirectory) Sha1Hash.mHash(name, seconds) else Sha1Hash.mHash(name, size, seconds)
    }

    @JvmStatic
    fun mHash(fileInfo: FileInfo): String =
            mHash(fileInfo.isDirectory, fileInfo.name, fileInfo.contentLength, fileInfo.lastModified)
}
