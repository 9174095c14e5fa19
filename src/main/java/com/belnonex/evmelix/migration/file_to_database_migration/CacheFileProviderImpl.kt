/*
 * Implements the provider by delegating each member to a static call on
 * CachedFileSystemStorageManager, passing the held Context.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import android.content.Context
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.manager.CachedFileSystemStorageManager

class CacheFileProviderImpl(private val context: Context) : CacheFileProvider {
    /**
     * This property has no backing field, so each read calls load again rather than reusing an
     * earlier result.
     */
    override val cache: RemoteFileInfo
        get() {
            return CachedFileSystemStorageManager.load(context)
        }

    override fun isCacheFileExist(): Boolean {
        return CachedFileSystemStorageManager.isCacheFileExist(context)
    }

    override fun deleteCacheFile() {
        return CachedFileSystemStorageManager.deleteCacheFile(context)
    }

}
