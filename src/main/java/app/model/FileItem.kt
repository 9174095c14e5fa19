package app.model

/**
 * A shared file: the share link and the file it points to. The file is what lists sort and open.
 */
data class FileItem(val shareLink: ShareLink, val fileInfo: FileInfo2) {

    val file: FileInfo2 get() = fileInfo

    val item: FileInfo2 get() = fileInfo
}
