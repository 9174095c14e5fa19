/*
 * Walks up from this file's path, adding each parent directory nearest first, until
 * FileUtils.getParentDirPath yields an empty string.
 */
package com.belnonex.evmelix.dal.remote

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.utils.FileUtils

fun RemoteFileInfo.getParentPaths(): List<String> {
    val result = mutableListOf<String>()
    var path = FileUtils.getParentDirPath(this.path)
    while (path.isNotEmpty()) {
        result.add(path)
        path = FileUtils.getParentDirPath(path)
    }
    return result
}
