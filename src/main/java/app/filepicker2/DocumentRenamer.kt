/*
 * Renames a document by blocking, in turn, on a server-side move, the storage move, the favorites
 * rename and the swap of the stored file record, then returns the new path. Every failure reaches
 * the caller as FileNotFoundException, and the server move is retried as RetryPolicy decides.
 */
package app.filepicker2

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import session.Result
import app.evrimex.move.MoveTaskFactory
import app.log.Log2
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.remote.api.RemoteResourceService
import app.storage.predicates.ValidFileNamePredicate
import app.storage3.FileStorage
import app.util3.RetryPolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import java.io.FileNotFoundException

class DocumentRenamer(
        private val apiClientWrapper: ApiClientWrapper,
        private val renameGatewayFactory: MoveTaskFactory,
        private val localFileInfoSource: RemoteResourceService,
        private val favoritesRepository: RemoteFileService,
        private val cacheManager: FileStorage,
        private val filePickerSupportedFileNamePredicate: ValidFileNamePredicate,
) {

    @Throws(FileNotFoundException::class)
    fun renameDocument(documentId: String, newName: String): String {
        // A rejected name throws before any lookup or server call and is not logged, unlike the
        // failures below.
        if (!filePickerSupportedFileNamePredicate.isValidFileName(newName)) {
            throw FileNotFoundException("Failed to rename document $newName")
        }

        // Each step blocks the calling thread; an exception at any step skips the remaining ones,
        // and earlier steps stay as they are.
        try {
            val localFileInfo = loadLocalFileInfo(documentId)
            val renamedFileInfo = renameOnServer(localFileInfo, newName)
            cacheManager.moveFile(localFileInfo, renamedFileInfo)
            favoritesRepository.renameItem(localFileInfo.id, renamedFileInfo)

            storeLocalFileInfo(renamedFileInfo)
            removeLocalFileInfo(localFileInfo)

            return renamedFileInfo.path
        } catch (e: Exception) {
            val msg = "Failed to rename document $documentId"
            Log2.warnWithException(msg, e)
            throw FileNotFoundException(msg)
        }
    }

    private fun loadLocalFileInfo(documentId: String): FileInfo2 {
        // A null or non-FileInfo2 value makes this cast throw, which renameDocument turns into
        // FileNotFoundException.
        return (localFileInfoSource.getThumbnail(documentId).blockingGet() as app.result.Result<*>).value as FileInfo2
    }

    private fun renameOnServer(fileInfo: FileInfo2, newName: String): FileInfo2 {
        // Only the first emission of the move is used; if the move completes without one,
        // firstOrError fails, and that failure also goes to the retry predicate.
        val retryPolicy = RetryPolicy.defaultPolicy()

        // Failed Results become errors so the retry predicate can decide, per attempt count,
        // whether to run the move again.
        // produce() is a raw Observable: typed here so the chain keeps FileInfo2.
        return (renameGatewayFactory.createMove(fileInfo, newName, apiClientWrapper)
                .produce() as Observable<*>).firstOrError()
                .cast(Result::class.java)
                .flatMap(ResultToSingleMapper)
                .retry(RetryPredicate(retryPolicy))
                .blockingGet()
    }

    private fun storeLocalFileInfo(renamedFileInfo: FileInfo2) {
        // Only completion matters here: the emitted item is dropped, and blockingAwait rethrows
        // any error.
        localFileInfoSource.getRevisions(renamedFileInfo).ignoreElement().blockingAwait()
    }

    private fun removeLocalFileInfo(localFileInfo: FileInfo2) {
        localFileInfoSource.deleteFolder(localFileInfo).blockingAwait()
    }

    private object ResultToSingleMapper : Function<Result, SingleSource<FileInfo2>> {
        override fun apply(t: Result): SingleSource<FileInfo2> {
            // A Result with a value succeeds with it; a null value fails with the Result's error,
            // which the retry predicate then sees.
            return t.value?.let { Single.just(it as FileInfo2) } ?: Single.error(t.error)
        }
    }

    private class RetryPredicate(private val retryPolicy: RetryPolicy) : BiPredicate<Any, Throwable> {
        override fun test(p0: Any, p1: Throwable): Boolean {
            // RxJava passes the retry count as the first argument, hence the Int cast.
            return retryPolicy.shouldRetry(p0 as Int, p1)
        }
    }

}
