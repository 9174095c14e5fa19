/*
 * Abstracts a cached file-system snapshot: loading it, checking for it and deleting it.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface CacheFileProvider {

    val cache: RemoteFileInfo

    fun isCacheFileExist() : Boolean

    fun deleteCacheFile()

}
