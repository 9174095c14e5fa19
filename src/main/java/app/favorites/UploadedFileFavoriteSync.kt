/*
 * Renames the uploaded file on the io scheduler, but only when the remote file service reports
 * that file as cached. Otherwise the filter yields an empty Maybe, and the returned Completable
 * completes without calling the service again.
 */
package app.favorites

import io.reactivex.rxjava3.schedulers.Schedulers
import app.functional.Action2
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class UploadedFileFavoriteSync(
    private val uploadedFile: FileInfo2,
    private val favoritesFileInfoRepository: RemoteFileService
) : Action2 {

    override fun invoke(): Completable {
        return Single.just(uploadedFile)
            .subscribeOn(Schedulers.io())
            .filter(Predicate<FileInfo2> { favoritesFileInfoRepository.isCached(uploadedFile) })
            .flatMapCompletable(Function<FileInfo2, CompletableSource> { createSaveFavorite(it) })
    }

    /**
     * Wrapped in fromAction so renameItem runs only when the Completable is subscribed.
     */
    private fun createSaveFavorite(item: FileInfo2): Completable {
        return Completable.fromAction { favoritesFileInfoRepository.renameItem(item.name, item) }
    }
}
