/*
 * Pairs a RemoteDir with its key file's FileInfo2, printed under the label DirectoryAndKeyPair
 * rather than the class name.
 */
package app.directory.keys

import app.model.FileInfo2
import app.model.RemoteDir

data class DirectoryKeyPair(
        val directory: RemoteDir,
        val directoryKeyFile: FileInfo2
) {
    override fun toString(): String {
        return "DirectoryAndKeyPair(" +
                "directory=$directory, directoryKeyFile=$directoryKeyFile)"
    }
}
