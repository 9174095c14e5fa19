/*
 * Describes one copied or moved item: its resulting FileInfo2 and optional source.
 */
package files.model2

import app.model.FileInfo2

data class CopyMoveSuccessResult(
    val fileInfo: FileInfo2,
    val sourcePath: String?,
    val sourceId: String?
)
