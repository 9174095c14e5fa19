/*
 * Looks up the entry stored under dirOfKeyFile's full path through getThumbnail and, when one is
 * present that differs from dirOfKeyFile or carries another keyFile, hands a copy of dirOfKeyFile
 * to deleteAll. The work is subscribed on the io scheduler, and errors are logged before they
 * reach the subscriber.
 */
package app.di.factories3

import io.reactivex.rxjava3.schedulers.Schedulers
import app.functional.Action2
import app.log.Log2
import app.model.FileInfo2
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ChangedDirectoryWatcher(
    private val dirOfKeyFile: FileInfo2,
    private val fileInfoSource: RemoteResourceService
) : Action2 {

    /**
     * The stored entry only contributes its decoded name; every other field comes from
     * dirOfKeyFile.
     */
    private fun buildDirectoryInfo(fileInfo: FileInfo2): Completable {
        // An already decoded name of the stored entry is kept, so it is not lost on overwrite.
        val directoryInfo = if (fileInfo.hasDecodedName && !dirOfKeyFile.hasDecodedName) {
            dirOfKeyFile.withDecodedName(fileInfo.decodedName)
        } else dirOfKeyFile.copy()
        // invoke's flatMapCompletable waits on this Completable.
        return fileInfoSource.deleteAll(directoryInfo)
    }

    override fun invoke(): Completable =
        (fileInfoSource
            .getThumbnail(dirOfKeyFile.fullPath) as Single<app.result.Result<FileInfo2>>)
            .filter { it.isPresent }
            .map { it.value }
            .filter { fileInfo: FileInfo2 -> fileInfo != dirOfKeyFile || dirOfKeyFile.keyFile != fileInfo.keyFile }
            .flatMapCompletable { fileInfo: FileInfo2 -> buildDirectoryInfo(fileInfo) }
            .subscribeOn(Schedulers.io())
            .doOnError { throwable -> Log2.errorWithException(javaClass.simpleName, throwable) }
}
