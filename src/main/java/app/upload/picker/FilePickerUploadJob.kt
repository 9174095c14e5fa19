/*
 * Uploads a file chosen through the file picker, passing the job's name, target directory, uri and
 * endTime to AutonameUploadTask. getEncryptionParams looks up the stored upload offset for the
 * job. loadMeta then opens the remote target file and offers those resume parameters only when the
 * file's size equals that offset. Any failure along the way, including a missing offset or a size
 * mismatch in the metadata cast, yields an empty Result instead of an error.
 */
package app.upload.picker

import android.content.Context
import app.access.DownloadStatusUtils
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.cache3.FileOpener
import app.download.AutonameUploadTask
import app.fileinfo.UploadJobOffsetRepository
import app.logging.ProgressListener
import app.model.FileInfo2
import app.result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import progress2.ProgressParams
import io.reactivex.rxjava3.core.Single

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
        Result.empty<FileInfo2>(),
        jobInfo.uri,
        uploadListener,
        apiClientWrapper,
        Result.of<Long>(jobInfo.endTime)
) {
    override fun getType(): DownloadStatusUtils {
        return DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME
    }

    override fun setListener(listener: ProgressListener?) {
        super.setListener(listener)
        setListener(listener?.let { this.uploadListener })
    }

    override fun getEncryptionParams(): Single<Result<ProgressParams>> {
        // The lookup key is endTime, which FilePickerUploadJobInfo returns as its jobId.
        return uploadJobOffsetRepository.getByJobId(jobInfo.endTime)
                .subscribeOn(Schedulers.io())
                .map {
                    ProgressParams(it.targetFile, it.offset)
                }
                .flatMapSingle {
                    // An empty lookup makes toSingle fail, and onErrorReturn turns that failure,
                    // like any error from loadMeta, into an empty Result.
                    loadMeta(it)
                }
                .toSingle()
                .onErrorReturn { Result.empty<ProgressParams>() }
    }

    fun checkStorageQuota() {
        // Intentionally empty
    }

    // Resumes only when the remote file size still matches the stored offset.
    private fun loadMeta(params: ProgressParams): Single<Result<ProgressParams>> {
        // If the opener emits anything other than a session.Result holding a FileInfo2, the casts
        // throw ClassCastException, which reaches the caller's onErrorReturn.
        return (metaLoader.openFile(params.targetFile) as Single<*>)
                .map { (it as session.Result).value as FileInfo2 }
                .map { it.size == params.offset }
                .map {
                    // For example, a stored offset of 4096 with a remote size of 4096 gives
                    // Result.of(params), while a remote size of 4000 gives an empty Result.
                    if (it) {
                        Result.of(params)
                    } else {
                        Result.empty<ProgressParams>()
                    }
                }
    }
}
