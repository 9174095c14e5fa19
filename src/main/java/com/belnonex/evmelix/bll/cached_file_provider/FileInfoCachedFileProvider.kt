/*
 * Finds the cache file for a FileInfo through the cache manager and returns it only when it exists
 * on disk, otherwise null.
 */
package com.belnonex.evmelix.bll.cached_file_provider

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.manager.interfaces.CacheManager
import java.io.File

class FileInfoCachedFileProvider(private val cacheManager: CacheManager) : CachedFileProvider<FileInfo> {

    override fun provide(content: FileInfo): File? =
            cacheManager.getCacheFile(content)?.takeIf { it.exists() }
}
