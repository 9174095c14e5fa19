/*
 * Mirrors a file's parent directories, taken relative to the current user path, under a
 * DocumentFile destination. It reuses existing subdirectories and creates missing ones. The user
 * path is read again on each call.
 */
package app.destination

import androidx.documentfile.provider.DocumentFile
import app.model.FileInfo2
import app.util3.PathUtils

class UserPathNavigator(private val currentUserPath: () -> String): DestinationResolver<DocumentFile> {

    override fun resolve(destination: DocumentFile, forFile: FileInfo2): DocumentFile {
        val parentDirPath = PathUtils.getParentDirPath(forFile.path)
        if (parentDirPath == currentUserPath()) return destination

        // Empty segments are dropped, so leading, trailing or doubled slashes add no directory
        // names.
        fun String.split() = split("/").filter { it.isNotEmpty() }.map { it.trim() }

        val names = parentDirPath.removePrefix(currentUserPath()).split()

        // A directory that cannot be created makes the walk continue from the destination root.
        return names.fold(destination) { acc, name ->
            val file = acc.findFile(name)
            if (file != null && file.isDirectory) {
                file
            } else {
                acc.createDirectory(name) ?: return@fold destination
            }
        }
    }
}
