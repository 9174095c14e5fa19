/*
 * Answers asynchronously whether a file is among the favorite background jobs. The service reached
 * through ServiceRequester returns the requests filtered by the FAVORITE status, and the Single
 * succeeds with true if any of them is a FavoriteUploadTask for the same file.
 */
package app.di.providers2

import app.access.BackgroundJob
import app.access.DownloadStatusUtils
import app.download.FavoriteUploadTask
import app.model.FileInfo2
import app.service2.ServiceRequester

import util.CollectionUtils2

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class FavoriteChecker(
    private val filesLoadingModel: ServiceRequester
) {

    fun checkFavorite(value: FileInfo2): Single<Boolean> {
        return Single.create { emitter ->
            filesLoadingModel.withService { (it as ProgressDisplayViewService).checkFavorite(emitter, value) }
        }
    }

    private fun ProgressDisplayViewService.checkFavorite(emitter: SingleEmitter<Boolean>, value: FileInfo2) {
        try {
            (filterRequests(CollectionUtils2.singletonList(DownloadStatusUtils.FAVORITE)) as List<BackgroundJob>).any { it.matches(value) }.let {
                emitter.onSuccess(it)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun BackgroundJob.matches(value: FileInfo2): Boolean {
        return this is FavoriteUploadTask && isSameFile(value)
    }

}
