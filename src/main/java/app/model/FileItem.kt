package app.model

/**
 * A file together with its share link, as the share lists and pickers show it. file and item are
 * the names the list code reads the file by.
 */
data class FileItem(val shareLink: ShareLink, val fileInfo: FileInfo2) {
    val file: FileInfo2 get() = fileInfo
    val item: FileInfo2 get() = fileInfo
}
