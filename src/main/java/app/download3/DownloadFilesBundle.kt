/*
 * Pairs the files still to download with the existing destination files to overwrite.
 */
package app.download3

import app.model.FileInfo2
import androidx.documentfile.provider.DocumentFile

data class DownloadFilesBundle(
    val filesForDownload: List<FileInfo2>,
    val filesForOverwrite: List<DocumentFile>,
)
