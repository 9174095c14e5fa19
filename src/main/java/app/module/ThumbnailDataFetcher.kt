/*
 * Feeds Glide a bitmap made by a load task. loadData subscribes to the task's stream, maps each
 * result to a bitmap or an error, and hands that to Glide's callback. cancel disposes the one
 * subscription the fetcher holds.
 */
package app.module

import android.graphics.Bitmap
import app.evrimex.move.BitmapLoadTask
import session.Result
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class ThumbnailDataFetcher(
    private val thumbnailGateway: BitmapLoadTask
) : DataFetcher<Bitmap> {

    /**
     * Starts as an already-disposed handle, so cancel before loadData does nothing; each loadData
     * call replaces it.
     */
    private var disposable: Disposable = Disposable.disposed()

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun cleanup() {
        // Nothing to release.
    }

    override fun cancel() {
        disposable.dispose()
    }

    /**
     * Glide is told the data comes from the disk cache.
     */
    override fun getDataSource(): DataSource = DataSource.DATA_DISK_CACHE

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        // The task's output is cast to an Observable of Result, so any other type throws here
        // instead of reaching the callback.
        disposable = (thumbnailGateway.produce() as Observable<Result>)
            .flatMapSingle(ThumbnailMapper)
            .subscribe(ThumbnailSuccessListener(callback), ThumbnailErrorListener(callback))
    }

    private class ThumbnailSuccessListener(
        private val callback: DataFetcher.DataCallback<in Bitmap>
    ) : Consumer<Bitmap> {
        override fun accept(t: Bitmap) {
            callback.onDataReady(t)
        }
    }

    private class ThumbnailErrorListener(
        private val callback: DataFetcher.DataCallback<in Bitmap>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (t is Exception) {
                callback.onLoadFailed(t)
            } else {
                // Glide only accepts exceptions, so other throwables are wrapped
                callback.onLoadFailed(Exception(t))
            }
        }
    }

    private object ThumbnailMapper : Function<Result, Single<Bitmap>> {
        override fun apply(result: Result): Single<Bitmap> {
            // A result with a value emits it as a Bitmap; one without a value ends the stream with
            // its error, which goes to the error listener.
            return if (result.value != null) {
                Single.just(result.value as Bitmap)
            } else {
                Single.error(result.error)
            }
        }
    }
}
