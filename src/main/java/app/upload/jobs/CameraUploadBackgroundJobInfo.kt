/*
 * Holds one camera upload job built from a stored job and progress pair, and exposes it through
 * the TimedItem interface.
 */
package app.upload.jobs

import android.net.Uri
import app.access.DownloadStatusUtils
import app.access.TransferState

data class CameraUploadBackgroundJobInfo(
  private val jobId: Long,
  private val progressId: Long,
  private val status: TransferState,
  private val type: DownloadStatusUtils,
  val length: Long,
  val uri: Uri,
  val parentUri: Uri?,
  val uploadDirPath: String,
) : TimedItem {
  /**
   * Start time is the progress id and end time is the job id, not clock values;
   * CameraUploadTemplateMapper reads endTime as the job id.
   */
  override fun getStartTime(): Long = progressId
  override fun getEndTime(): Long = jobId
  override fun getOwner(): TransferState = status
  override fun getType(): DownloadStatusUtils = type
}
