/*
 * Turns a file's parent directory into a path string under the destination's URI path by replacing
 * the root prefix.
 */
package app.destination

import androidx.documentfile.provider.DocumentFile
import app.model.FileInfo2
import app.util3.PathUtils
import settings.keys.PathProvider

class DestinationPathResolver(pathProvider: PathProvider) {

    private val rootPath = pathProvider.rootPath

    fun resolveDestinationPath(destination: DocumentFile, forFile: FileInfo2): String {
        val basePath = destination.uri.path ?: throw IllegalStateException()
        val path = PathUtils.getParentDirPath(forFile.path)
        // With root /r and parent /r/a, the result is basePath/a.
        return if (path == rootPath) basePath else "$basePath/${path.removePrefix("$rootPath/")}"

    }
}
