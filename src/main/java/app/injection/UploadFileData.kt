/*
 * Describes one file to upload: its source Uri, target name and overwrite choice, off by default.
 */
package app.injection

import android.net.Uri

data class UploadFileData(val fileUri: Uri, val fileName: String, val isOverwrite: Boolean = false)
