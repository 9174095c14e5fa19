/*
 * Describes a pending file operation on a source file: copy or move adds a destination directory,
 * and delete needs nothing more.
 */
package app.lorberex

import app.model.FileInfo2

interface FileOperation {
    val sourceFile: FileInfo2

    data class CopyMoveOperationData(
        override val sourceFile: FileInfo2,
        val destinationDir: FileInfo2
    ) : FileOperation
    data class DeleteOperationData(
        override val sourceFile: FileInfo2
    ) : FileOperation
}
