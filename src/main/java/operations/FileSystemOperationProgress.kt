/*
 * Progress counts for one file operation, which Gson stores under short JSON field names.
 */
package operations

import app.fileops2.FileAction
import com.google.gson.annotations.SerializedName

data class FileSystemOperationProgress(
    @SerializedName("operation") val operationType: FileAction,
    @SerializedName("total") val totalFilesCount: Int,
    @SerializedName("success") val successFilesCount: Int,
    @SerializedName("failed") val failedFilesCount: Int
) {
    /**
     * Example: a total of 10, with 6 succeeded and 1 failed, gives 3 pending.
     */
    val pendingFilesCount: Int
        get() = totalFilesCount - (successFilesCount + failedFilesCount)
}
