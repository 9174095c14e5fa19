/*
 * Upload job values plus a ConflictMode, with no parent Uri.
 */
package app.upload.jobs

import android.net.Uri
import upload2.ConflictMode

data class UploadBackgroundJobTemplate(
  val id: Long,
  val uri: Uri,
  val uploadDirPath: String,
  val length: Long,
  val type: ConflictMode
)
