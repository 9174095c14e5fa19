/*
 * Describes one file-picker upload and exposes it as a TimedItem. Its start time is the
 * progressId, its end time is the jobId, its owner is the transfer status, and its type is the
 * stored status kind. toString prints every field under the label
 * FilePickerUploadBackgroundJobInfo.
 */
package app.upload.picker

import android.net.Uri
import app.access.DownloadStatusUtils
import app.access.TransferState
import app.upload.jobs.TimedItem

data class FilePickerUploadJobInfo(
        val jobId: Long,
        val progressId: Long,
        private val status: TransferState,
        private val type: DownloadStatusUtils,
        val length: Long,
        val uri: Uri,
        val fileName: String,
        val uploadDirPath: String
) : TimedItem {
    override fun getStartTime(): Long = progressId

    override fun getEndTime(): Long = jobId

    override fun getOwner(): TransferState = status

    override fun getType(): DownloadStatusUtils = type

    override fun toString(): String {
        return "FilePickerUploadBackgroundJobInfo(" +
                "jobId=$jobId, progressId=$progressId, status=$status, type=$type, length=$length, uri=$uri, fileName=$fileName, uploadDirPath=$uploadDirPath)"
    }
}
