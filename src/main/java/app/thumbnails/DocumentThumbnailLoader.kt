/*
 * Serves a document thumbnail as a read-only AssetFileDescriptor and blocks the calling thread
 * until the image exists. openDocumentThumbnail checks the arguments, and openThumbnailFd maps the
 * requested Point to a supported ThumbnailSize. generateThumbnail looks up the FileInfo2, runs a
 * BitmapLoadTask on the io scheduler and races it against the CancellationSignal, then takes the
 * finished file from the BitmapPool. Any exception along this path is logged and rethrown as
 * FileNotFoundException.
 */
package app.thumbnails

import android.content.res.AssetFileDescriptor
import android.graphics.Point
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import app.cache2.BitmapPool
import app.enums.FitMode
import app.evrimex.move.BitmapLoadTask
import app.evrimex.move.BitmapLoadTaskFactory
import app.log.Log2
import app.model.FileInfo2
import app.remote.api.RemoteResourceService
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize
import app.util.errorSingleSafely
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

class DocumentThumbnailLoader(
    private val thumbnailsSizeAdjuster: ThumbnailSizeAdjuster,
    private val localFileInfoSource: RemoteResourceService,
    private val thumbnailCacheManager: BitmapPool,
    private val thumbnailGatewayFactory: BitmapLoadTaskFactory
) {

    @Throws(FileNotFoundException::class)
    private fun openThumbnailFd(thumbPath: String, size: Point, signal: CancellationSignal?): AssetFileDescriptor {
        try {
            // findClosestSize keeps the largest supported size whose area is below twice the
            // requested area, or else the raw request. For 100x100 the limit is 20000, so 128x128
            // (16384) wins over 256x256 (65536).
            val thumbnailSize = thumbnailsSizeAdjuster.findClosestSize(size)
            val thumbnail = generateThumbnail(thumbPath, thumbnailSize, signal)
            val fileDescriptor = ParcelFileDescriptor.open(thumbnail, ParcelFileDescriptor.MODE_READ_ONLY)
            // Offset 0 with UNKNOWN_LENGTH exposes the whole file.
            return AssetFileDescriptor(fileDescriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
        } catch (e: Exception) {
            val message = "Failed to load document thumbnail $thumbPath"
            Log2.warnWithException(message, e)
            throw FileNotFoundException(message)
        }
    }

    private fun generateThumbnail(thumbPath: String, thumbSize: ThumbnailSize, signal: CancellationSignal?): File {
        val fileInfo = findLocalFileInfo(thumbPath)
        val thumbnailRequest = createThumbnailRequest(fileInfo, thumbSize)
        val thumbnailResult = thumbnailRequest.produce()
        // ambArray follows whichever source signals first. A cancel makes blockingGet throw;
        // otherwise the task's completion, with its items ignored, yields the cached file. With a
        // null signal it waits on the task alone.
        return Observable.ambArray(
            createThumbnailSingle<Any>(signal),
            (thumbnailResult as Observable<Any>)
                .subscribeOn(Schedulers.io())
        )
            .ignoreElements()
            .toSingle { thumbnailCacheManager.getFile(fileInfo, thumbSize.width, thumbSize.height) }
            .blockingGet()
    }

    private fun findLocalFileInfo(thumbPath: String): FileInfo2 {
        // Blocks on the service and casts the result to Result<FileInfo2>.
        val thumbRes = localFileInfoSource.getThumbnail(thumbPath).blockingGet() as app.result.Result<FileInfo2>
        return thumbRes.get()
    }

    private fun createThumbnailRequest(fileInfo: FileInfo2, thumbSize: ThumbnailSize): BitmapLoadTask {
        // COVER and CROPPED are fixed for every document thumbnail.
        return thumbnailGatewayFactory.create(fileInfo, thumbSize, FitMode.COVER, ScalingStrategy.CROPPED)
    }

    // Emits nothing by itself; it only fails once the signal is canceled
    private fun <T : Any> createThumbnailSingle(signal: CancellationSignal?): Observable<T> {
        return Observable.create { emitter -> registerCancelListener(signal, emitter) }
    }

    @Throws(FileNotFoundException::class)
    fun openDocumentThumbnail(thumbPath: String?, size: Point?, signal: CancellationSignal?): AssetFileDescriptor {
        return if (thumbPath != null && size != null) {
            openThumbnailFd(thumbPath, size, signal)
        } else {
            // Without a path or a size there is no thumbnail
            throw FileNotFoundException("No document thumbnail without a path and a size")
        }
    }

    companion object {
        private fun <T : Any> registerCancelListener(signal: CancellationSignal?, emitter: ObservableEmitter<T>) {
            // A null signal registers nothing, so this observable never terminates.
            signal?.setOnCancelListener { cancelEmitter(emitter) }
        }

        private fun <T : Any> cancelEmitter(emitter: ObservableEmitter<T>) {
            val exception = CancellationException("Document thumbnail loading has been canceled")
            emitter.errorSingleSafely(exception)
        }
    }
}
