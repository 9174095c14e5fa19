/*
 * Copies a local file over the cached copy of an uploaded file, as a Completable. On the io
 * scheduler, invoke goes on only if the remote service reports the file as cached. It then gets or
 * creates the cache file, notifies the file observer service, and copies the local source into it.
 * When the file is not cached, the chain completes without copying.
 */
package app.localupload

import android.net.Uri
import app.functional.Action2
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.storage3.FileStorage
import com.belnonex.evmelix.background.FileObserverService
import java.io.File
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Overwrites the cache file of the uploaded file with the local file when the favorites repository accepts it.
 */
class LocalFileUploader constructor(
    private val localFileUri: Uri,
    private val uploadedFile: FileInfo2,
    private val favoritesFileInfoRepository: RemoteFileService,
    private val cacheManagerProvider: javax.inject.Provider<FileStorage>,
    private val overwriteFileStrategyProvider: LocalFileSourceFactory
) : Action2 {

    /**
     * Creates the file when it is missing, so the copy step always has a target.
     */
    private fun createCacheFile(): File {
        return cacheManagerProvider.get().getFile(uploadedFile).also {
            if (!it.exists()) {
                it.createNewFile()
            }
        }
    }

    /**
     * The observer is notified in doOnSuccess before the copy step, so the path is marked before
     * its contents are written.
     */
    override operator fun invoke(): Completable {
        return Single.just(uploadedFile)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .filter(favoritesFileInfoRepository::isCached)
            .map { createCacheFile() }
            .doOnSuccess(FileObserverNotifier::notifyFileChanged)
            .map { file: File ->
                val localFileSource = overwriteFileStrategyProvider.createFileSource(localFileUri)
                localFileSource.copyTo(file)
            }
            .ignoreElement()
    }

    internal object FileObserverNotifier {
        fun notifyFileChanged(file: File) {
            // When no FileObserverService instance exists, nothing is marked.
            FileObserverService.getInstance()?.markDeletedByApp(file.absolutePath)
        }
    }
}
