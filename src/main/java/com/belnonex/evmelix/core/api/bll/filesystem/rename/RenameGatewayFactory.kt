/*
 * Declares how callers get a gateway that renames a FileInfo to newName and yields RemoteFileInfo;
 * leaving out onExists passes null.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.rename

import com.belnonex.evmelix.api.bll.OnExist
import com.belnonex.evmelix.api.bll.filesystem.rename.RenameGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface RenameGatewayFactory {
    fun create(source: FileInfo, newName: String, onExists: OnExist? = null): RenameGateway<RemoteFileInfo>
}
