/*
 * Looks up the stored copy of a FileInfo2 through FileStorage and returns it only when that file
 * exists on disk, otherwise null.
 */
package app.cache.files

import app.model.FileInfo2
import app.storage3.FileStorage
import java.io.File

class CachedFileResolver(
    private val cacheManager: FileStorage
) : FileResolver {
    override fun resolve(content: Any?): File? {
        return getExistingFile(content as FileInfo2)
    }

    fun getExistingFile(content: FileInfo2): File? {
        return cacheManager.getFile(content).takeIf { it?.exists() == true }
    }
}
