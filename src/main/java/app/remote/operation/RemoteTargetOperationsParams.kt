package app.remote.operation

import app.model.FileInfo2
import java.io.Serializable

data class RemoteTargetOperationsParams(
    val type: FileAction,
    val source: SourceType,
    val initialPath: String,
    @Transient val fileInfos: List<FileInfo2> = emptyList()
) : Serializable {
    /** fileInfos is not serialized, so a restored copy comes back with it empty. */
    private fun readResolve(): Any = copy(fileInfos = emptyList())
}
