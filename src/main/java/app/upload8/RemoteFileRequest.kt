package app.upload8

import app.model.FileInfo2 as FileInfo
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Single
internal class RemoteFileRequest(
    private val remotePath: String,
    private val uploadedFile: FileInfo?,
    private val localFileInfoSource: RemoteResourceService,
) {
    /**
     * When a file was uploaded, its current info is observed, with the uploaded info emitted
     * first; otherwise the trash listing for the path is used. Errors on either branch end the
     * stream with no item rather than failing.
     */
    fun resolve(): Single<FileInfo> =
        if (uploadedFile != null) {
            localFileInfoSource.observeItem(uploadedFile).startWithItem(uploadedFile).onErrorResumeWith(Single.empty())
        } else {
            localFileInfoSource.listTrash(remotePath).onErrorResumeWith(Single.empty())
        }
}
