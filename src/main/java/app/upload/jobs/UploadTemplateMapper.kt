/*
 * Builds a CameraUploadBackgroundJobTemplate from a picked document. The remote directory comes
 * from UploadPathResolver, and the id is generated by UploadJobIdProvider from the uri, the parent
 * uri and that directory, so the same three inputs feed both the id and the template.
 */
package app.upload.jobs

import app.documentfile.DocumentFileContract
import app.download.UploadJobIdProvider
import app.lifecycle2.Transformer
import app.upload3.UploadPathResolver

class UploadTemplateMapper(
    private val uploadPathsProvider: UploadPathResolver,
    private val uploadJobIdGenerator: UploadJobIdProvider
) : Transformer<DocumentFileContract, CameraUploadBackgroundJobTemplate> {
    override fun transform(from: DocumentFileContract): CameraUploadBackgroundJobTemplate {
        return from.toTemplate()
    }

    private fun DocumentFileContract.toTemplate() = with(this) {
        val uri = uri
        val parentUri = parentUri
        // The !! throws NullPointerException when no remote path resolves, so the transform fails
        // instead of producing a job without a target directory.
        val uploadDirPath = uploadPathsProvider.getRemotePath(this)!!
        // The id is computed only after the path resolves, because the path is part of its input.
        val jobId = uploadJobIdGenerator.generateId(
            UploadJobIdProvider.UploadIdInput(
                uri,
                parentUri,
                uploadDirPath
            )
        )

        CameraUploadBackgroundJobTemplate(
            id = jobId,
            uri = uri,
            parentUri = parentUri,
            uploadDirPath = uploadDirPath,
            length = lastModified
        )
    }
}
