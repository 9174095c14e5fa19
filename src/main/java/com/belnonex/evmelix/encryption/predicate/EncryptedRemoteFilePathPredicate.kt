/*
 * Decides whether a remote path is a top-level encrypted folder or lies beneath one. It asks the
 * file-info decorator about the path itself, then recursively about each parent path in turn.
 */
package com.belnonex.evmelix.encryption.predicate

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator
import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.provider.EvmelixPathUtils

import javax.inject.Inject

class EncryptedRemoteFilePathPredicate @Inject constructor(
    private val fileInfoDecorator: IFileInfoDecorator,
    private val evmelixPathUtils: EvmelixPathUtils
) : Predicate<String> {

    override fun satisfied(value: String): Boolean {
        return hasRootEncryptedFolderInPath(value)
    }

    private fun hasRootEncryptedFolderInPath(path: String): Boolean {
        val info = RemoteFileInfo(path)
        val isTopLevelEncryptedFolder = fileInfoDecorator.isTopLevelEncryptedFolder(info)
        if (!isTopLevelEncryptedFolder) {
            val parentPath = evmelixPathUtils.getParentPath(path)
            // The climb stops with false once the parent path is empty or is the root folder, so
            // the root itself is never checked.
            return (parentPath.isNotEmpty() && !evmelixPathUtils.isRootFolder(parentPath)) && hasRootEncryptedFolderInPath(parentPath)
        }
        return true
    }
}
