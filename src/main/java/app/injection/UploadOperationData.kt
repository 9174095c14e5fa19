/*
 * Bundles one upload batch: target directory path and result, upload listener, the files, and an
 * Int consumer for completion.
 */
package app.injection

import app.lifecycle2.ValueConsumer
import app.result.Result
import app.upload.UploadCallback

data class UploadOperationData(
    val uploadDirPath: String,
    val uploadDir: Result<*>,
    val createUploadListener: UploadCallback,
    val allFilesHaveBeenProcessed: ValueConsumer<Int>,
    val listForUpload: List<UploadFileData>
)
