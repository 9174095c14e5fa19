package com.belnonex.evmelix.provider

import settings.keys.CipherTransform
import java.io.File

import javax.inject.Inject

class EvmelixPathUtilsImpl @Inject constructor(
        private val pathProvider: EvmelixPathProvider
) : EvmelixPathUtils, CipherTransform {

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

    /**
     * The rewritten generation's path transform: the parent path, as getParentPath gives it.
     */
    override fun transform(plainText: String): String = getParentPath(plainText)

    /**
     * The rewritten generation's path check: true for the cache root folder, as isRootFolder.
     */
    override fun isValid(encryptedText: String): Boolean = isRootFolder(encryptedText)

}
