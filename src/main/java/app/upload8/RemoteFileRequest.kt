/*
 * Resolves a file as a stream. Given an uploaded file, it emits that file first, then whatever
 * observeItem emits. Otherwise it emits the trash listing for remotePath. Any error completes the
 * stream empty.
 */
package app.upload8

import app.model.FileInfo2
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Observable
internal class RemoteFileRequest(
    private val remotePath: String,
    private val uploadedFile: FileInfo2?,
    private val localFileInfoSource: RemoteResourceService,
) {
    fun resolve(): Observable<FileInfo2> =
        if (uploadedFile != null) {
            (localFileInfoSource.observeItem(uploadedFile) as Observable<FileInfo2>).startWithItem(uploadedFile).onErrorResumeWith(Observable.empty())
        } else {
            (localFileInfoSource.listTrash(remotePath) as Observable<FileInfo2>).onErrorResumeWith(Observable.empty())
        }
}
