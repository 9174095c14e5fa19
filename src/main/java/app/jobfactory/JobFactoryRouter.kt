/*
 * Routes each TimedItem to the factory for its kind. Camera-upload info goes to
 * DocumentJobFactory, file-picker info goes to the folder or plain picker factory depending on its
 * type, and any other item throws.
 */
package app.jobfactory

import app.access.BackgroundJob
import app.access.DownloadStatusUtils
import app.upload.jobs.CameraUploadBackgroundJobInfo
import app.upload.jobs.TimedItem
import app.upload.picker.CameraUploadFactory
import app.upload.picker.FilePickerUploadFactory
import app.upload.picker.FilePickerUploadJobInfo

class JobFactoryRouter(
    private val cameraUploadJobFactory: DocumentJobFactory,
    private val filePickerJobFactory: CameraUploadFactory,
    private val filePickerFolderJobFactory: FilePickerUploadFactory
) : PresenterCreator {

    override fun create(jobInfo: TimedItem): BackgroundJob = when (jobInfo) {
        is CameraUploadBackgroundJobInfo ->
            cameraUploadJobFactory.createDocumentJob(jobInfo)

        is FilePickerUploadJobInfo ->
            when (jobInfo.type) {

                // Only the folder-upload type selects the folder factory. Every other picker type,
                // including unrecognised ones, uses filePickerJobFactory.
                DownloadStatusUtils.FILE_PICKER_FOLDER_UPLOAD -> {
                    filePickerFolderJobFactory
                }

                else -> filePickerJobFactory
            }.create(jobInfo)

        else -> throw Exception("unknown jobInfo type")
    }
}
