package com.belnonex.evmelix.activity.filebrowser

import com.belnonex.evmelix.core.api.dal.FileInfo
import java.io.Serializable

/**
 * fileInfos is transient, so a serialized copy comes back with it empty, the default.
 */
data class RemoteTargetOperationsParams @JvmOverloads constructor(
    val type: RemoteTargetOperationsActivity.Type,
    val source: RemoteTargetOperationsActivity.Source,
    val initialPath: String,
    @Transient val fileInfos: List<FileInfo> = emptyList(),
) : Serializable {
    private fun readResolve(): Any = copy(fileInfos = emptyList())
}
