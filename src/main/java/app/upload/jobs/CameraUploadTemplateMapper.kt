/*
 * Reduces a CameraUploadBackgroundJobInfo to a CameraUploadBackgroundJobTemplate, dropping its
 * status, type and progress id.
 */
package app.upload.jobs

import app.lifecycle2.Transformer

class CameraUploadTemplateMapper : Transformer<CameraUploadBackgroundJobInfo, CameraUploadBackgroundJobTemplate> {
    override fun transform(from: CameraUploadBackgroundJobInfo): CameraUploadBackgroundJobTemplate {
        return from.toTemplate()
    }

    private fun CameraUploadBackgroundJobInfo.toTemplate() = with(this) {
        // id comes from endTime, which the info class maps to the job id, so the template keeps
        // the job id.
        CameraUploadBackgroundJobTemplate(
            id = endTime,
            uri = uri,
            parentUri = parentUri,
            uploadDirPath = uploadDirPath,
            length = length
        )
    }
}
