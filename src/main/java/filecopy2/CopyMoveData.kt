/*
 * Holds one queued transfer: the source file, the target directory and whether it is a copy or a
 * move.
 */
package filecopy2

import app.model.FileInfo2

internal data class CopyMoveData(
    val sourceFile: FileInfo2,
    val destinationDir: FileInfo2,
    val copyMode: Boolean
)
