/*
 * Turns one upload entry into a one-element list, appending "/" and the file name to its path. A
 * uri without a path yields an empty list.
 */
package filelist

import app.download.UploadFile
import java.io.File

class SingleFileListMapper : FileListMapper<UploadFile> {
    override fun map(from: UploadFile): List<UploadFile> {
        val path = from.uri.path ?: return listOf()
        val file = File(path)
        return listOf(
            UploadFile(
                from.uri,
                from.path + "/" + file.name,
                from.lastModified
            )
        )
    }
}
