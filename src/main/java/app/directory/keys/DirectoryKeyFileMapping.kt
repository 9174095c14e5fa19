/*
 * Pairs a directory's FileInfo2 with its key file's FileInfo2, printed under the label
 * DirectoryToKey.
 */
package app.directory.keys

import app.model.FileInfo2

data class DirectoryKeyFileMapping(
        val directory: FileInfo2,
        val directoryKeyFile: FileInfo2
) {
    override fun toString(): String {
        return "DirectoryToKey(" +
                "directory=$directory, directoryKeyFile=$directoryKeyFile)"
    }
}
