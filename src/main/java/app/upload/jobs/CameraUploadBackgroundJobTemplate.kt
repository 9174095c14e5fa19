/*
 * Plain value holding an upload job's id, source Uris, target directory and length.
 */
package app.upload.jobs

import android.net.Uri

data class CameraUploadBackgroundJobTemplate(
  val id: Long,
  val uri: Uri,
  val parentUri: Uri?,
  val uploadDirPath: String,
  val length: Long
)
