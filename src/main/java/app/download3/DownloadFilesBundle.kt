package app.download3

import app.model.FileInfo2
import u0.a_2

/**
 * Files still to download and existing destination entries that will be overwritten.
 */
data class DownloadFilesBundle(
    val filesForDownload: List<FileInfo2>,
    val filesForOverwrite: List<a_2>,
)
