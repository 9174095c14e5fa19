/*
 * Describes one unit of copy/move work as a destination directory plus source files. The encrypted
 * variant always holds exactly one file, and the regular variant holds a list. Because the
 * interface is sealed, when-expressions over it need no else branch.
 */
package app.list.items

import app.model.FileInfo2

sealed interface CopyMoveRequest {

    /**
     * Recomputed on each access, so an encrypted request always reports 1.
     */
    val fileCount: Int
        get() = getSourceFiles().size

    fun getDestinationDir(): FileInfo2

    fun getSourceFiles(): List<FileInfo2>

    data class EncryptedCopyMoveChunkRequest(
        private val destinationDir: FileInfo2,
        val sourceFile: FileInfo2,
    ) : CopyMoveRequest {
        override fun getDestinationDir(): FileInfo2 {
            return destinationDir
        }

        override fun getSourceFiles(): List<FileInfo2> {
            return listOf(sourceFile)
        }
    }

    data class RegularCopyMoveChunkRequest(
        private val destinationDir: FileInfo2,
        private val sourceFiles: List<FileInfo2>,
    ) : CopyMoveRequest {
        override fun getDestinationDir(): FileInfo2 {
            return destinationDir
        }

        override fun getSourceFiles(): List<FileInfo2> {
            return sourceFiles
        }
    }
}
