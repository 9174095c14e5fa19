/*
 * Builds a fresh three-level folder tree that describes the local cache layout. A root folder
 * named after the cache root holds a users folder, which in turn holds a folder named after the
 * stored user name. Every node is built with the same fixed values, and nodes differ only in path
 * and name.
 */
package com.belnonex.evmelix.manager

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.provider.EvmelixPathProvider
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileCacheStructureFactory @Inject constructor(
    private val pathProvider: EvmelixPathProvider,
    private val preferenceSettingsManager: PreferenceSettingsManager
) {

    fun create(): RemoteFileInfo {
        val clearCacheRootName = pathProvider.getCacheRootFolderName()
        val clearUsersCacheName = pathProvider.usersFolderPath
        // The root uses the cache root name as both its path and its name.
        val rootFolder = createFileInfo(clearCacheRootName, clearCacheRootName)
        rootFolder.childs = ArrayList()
        val usersFolder = createFileInfo(clearUsersCacheName,
            pathProvider.getCacheUserFolderName())
        rootFolder.childs.add(usersFolder)
        val userFolder = createFileInfo(pathProvider.getCurrentUserFolderPath(),
            preferenceSettingsManager.getUserName())
        usersFolder.childs.add(userFolder)
        return rootFolder
    }

    private fun createFileInfo(parentPath: String, filename: String) : RemoteFileInfo {
        return RemoteFileInfo(
            "",
            parentPath,
            filename, true,
            Long.MIN_VALUE,
            Long.MIN_VALUE,
            0, false, true, true, false, "", null)
    }
}
