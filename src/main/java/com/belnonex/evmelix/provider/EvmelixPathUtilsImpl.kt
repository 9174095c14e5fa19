package com.belnonex.evmelix.provider

import java.io.File

import javax.inject.Inject

class EvmelixPathUtilsImpl @Inject constructor(
        private val pathProvider: EvmelixPathProvider
) : EvmelixPathUtils {

    /**
     * Root "/" maps to the cache root folder name, and a path with no parent, such as "a", yields
     * an empty string.
     */
    override fun getParentPath(path: String): String {
        val currentFile = File(path)
        return if (currentFile.path == File.separator) {
            // this is root folder
            pathProvider.cacheRootFolderName
        } else {
            // this is regular folder or file item
            currentFile.parentFile?.path ?: ""
        }
    }

    /**
     * Compares against the cache root folder name, not "/", so it matches what getParentPath
     * returns for the root.
     */
    override fun isRootFolder(path: String): Boolean {
        return path == pathProvider.cacheRootFolderName
    }

}
