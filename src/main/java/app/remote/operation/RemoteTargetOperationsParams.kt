package app.remote.operation

import app.model.FileItem
import java.io.Serializable

data class RemoteTargetOperationsParams(
    val type: FileAction,
    val source: SourceType,
    val initialPath: String,
    @Transient val fileInfos: List<FileItem> = emptyList()
) : Serializable
