/*
 * Holds what is needed to queue one file-picker upload job, either a file or a folder.
 */
package app.di.factories2

import android.net.Uri

data class FilePickerUploadBackgroundJobTemplate(
    val id: Long,
    val uri: Uri,
    val parentUri: Uri?,
    val uploadDirPath: String,
    val length: Long,
    val isDirectory: Boolean,
)
