package app.upload.picker

import android.content.Context
import app.access.DownloadStatusUtils
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.cache3.FileOpener
import app.download.AutonameUploadTask
import app.fileinfo.UploadJobOffsetRepository
import app.logging.ProgressListener
import app.model.FileInfo2
import app.util.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import progress2.ProgressParams
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FilePickerUploadJob(
        private val jobInfo: FilePickerUploadJobInfo,
        context: Context,
        private val uploadListener: FilePickerUploadListener,
        apiClientWrapper: ApiClientWrapper,
        private val uploadJobOffsetRepository: UploadJobOffsetRepository,
        private val metaLoader: FileOpener
) : AutonameUploadTask(
        context,
        jobInfo.fileName,
        jobInfo.uploadDirPath,
        Result.empty(),
        jobInfo.uri,
        uploadListener,
        apiClientWrapper,
        Result.of(jobInfo.endTime)
) {
    override fun getType(): DownloadStatusUtils {
        return DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME
    }

    override fun onStatusChanged(listener: ProgressListener?) {
        super.onStatusChanged(listener)
        // The own upload listener is attached only when a non-null listener is passed; null clears
        // it.
        setListener(listener?.let { this.uploadListener })
    }

    override fun createSource(): Single<Result<ProgressParams>> {
        // Looks up saved progress by jobId (endTime) to resume an interrupted upload.
        return uploadJobOffsetRepository.processedProgressById(jobInfo.endTime)
                .K(Schedulers.io())
                .A(Function {
                    ProgressParams(it.targetFile, it.offset)
                })
                .u(Function {
                    loadMeta(it)
                })
                .R()
                .H(Function { Result.empty<ProgressParams>() })
    }

    /**
     * Quota is not checked for this job type.
     */
    override fun checkStorageQuota() {
        // Intentionally empty
    }

    // Resumes only when the remote file size still matches the stored offset.
    private fun loadMeta(params: ProgressParams): Single<Result<ProgressParams>> {
        // Resumes only if the remote size equals the offset: 4096 stored and 4096 remote resumes
        // at 4096, 3000 remote starts over.
        return metaLoader.openFile(params.targetFile)
                .D(Function { it.value as FileInfo2 })
                .D(Function { it.size == params.offset })
                .D(Function {
                    if (it) {
                        Result.of(params)
                    } else {
                        Result.empty<ProgressParams>()
                    }
                })
    }
}
