/*
 * Path helpers for FileInfo that build a decoded path by walking up through parents and test
 * ancestry by repeatedly taking parent paths.
 */
@file:JvmName("FileInfoUtils")

package com.belnonex.evmelix.utils

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.utils.FileUtils
import com.belnonex.evmelix.provider.EvmelixPathUtils
import java.io.File

/**
 * Recurses up through the parents the cached manager finds, joining decoded names with slashes; an
 * entry without a parent yields only its own decoded name.
 */
fun FileInfo.getDecodedPath(cachedRemoteFileMgr: ICachedRemoteFileMgr): String {
    return cachedRemoteFileMgr.blockingFindParent(this)
            ?.let {
                "${it.getDecodedPath(cachedRemoteFileMgr)}/${decodedName}"
            }
            ?: decodedName
}

fun FileInfo.getFullPathWithDecodedFileName() =
        FileUtils.correctPath(FileUtils.getParentDirPath(fullPath)) + decodedName

fun FileInfo.isChildOf(pathUtils: EvmelixPathUtils, parent: FileInfo) = isChildOf(pathUtils, this.path, parent.path)

private fun isChildOf(pathUtils: EvmelixPathUtils, path: String, testedParent: String): Boolean {
    val parentPath = pathUtils.getParentPath(path)
    return when {
        // Returns false once the parent path has no separator left, which ends the recursion at
        // the top level.
        parentPath.contains(File.separator).not() -> false
        parentPath == testedParent -> true
        else -> isChildOf(pathUtils, parentPath, testedParent)
    }
}
