/*
 * Declares move gateway factories: one file moved to a destination yields a single RemoteFileInfo,
 * and a list of files yields the list of moved files.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.move

import com.belnonex.evmelix.api.bll.filesystem.move.MoveGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

interface MoveGatewayFactory {

    fun create(source: FileInfo, destination: FileInfo): MoveGateway<RemoteFileInfo>

    fun create(source: List<FileInfo>, destination: FileInfo): MoveGateway<List<RemoteFileInfo>>
}
