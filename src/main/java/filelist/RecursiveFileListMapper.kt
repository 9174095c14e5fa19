/*
 * Expands an upload entry that points at a local directory into one entry for each file that
 * PathUtils.collectFiles gathers beneath it.
 */
package filelist

import android.net.Uri
import app.download.UploadFile
import app.util3.PathUtils
import java.io.File

class RecursiveFileListMapper : FileListMapper<UploadFile> {
    override fun map(from: UploadFile): List<UploadFile> {
        // A uri without a path yields an empty list.
        val path = from.uri.path ?: return listOf()
        val rootDirectory = File(path)
        return mutableListOf<File>()
            .also { PathUtils.collectFiles(rootDirectory, it) }
            .map {
                UploadFile(
                    uri = Uri.fromFile(it),
                    path = (if (from.path.isEmpty() || from.path.endsWith("/")) from.path else from.path + "/") +
                        buildRelativePath(rootDirectory, it),
                    lastModified = it.lastModified()
                )
            }
    }

    private fun buildRelativePath(rootFile: File, file: File): String {
        return rootFile.name + file.path.substring(rootFile.path.length)
    }
}
