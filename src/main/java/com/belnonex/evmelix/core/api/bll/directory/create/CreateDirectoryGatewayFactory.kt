/*
 * Declares two ways to get a directory-creating gateway over RemoteFileInfo: from a whole path, or
 * from a known directory plus a path relative to it.
 */
package com.belnonex.evmelix.core.api.bll.directory.create

import com.belnonex.evmelix.api.bll.directory.create.CreateDirectoryGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface CreateDirectoryGatewayFactory {

    fun create(initialDir: FileInfo, relativePath: String): CreateDirectoryGateway<RemoteFileInfo>

    fun create(path: String): CreateDirectoryGateway<RemoteFileInfo>

}
