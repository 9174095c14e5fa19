/*
 * The shared contract for post-upload steps, each transforming an Input that holds the local file,
 * the uploaded file and an optional job id.
 */
package app.presenter

import app.functional.Transformer
import app.localfile.LocalFile
import app.model.FileInfo2

interface UploadAction : Transformer<UploadAction.Input, Any> {

    data class Input(val localFile: LocalFile, val uploadedFile: FileInfo2, val jobId: Long?)
}
