/*
 * Loads thumbnails for file list item views and sets them on the main thread. Views enter the
 * queue through enqueue, which drops a view whose entity hash code is already queued. Queue
 * processing comes from ItemUploader, which calls load for each item. A result is applied only if
 * its key hash still matches the entity the view shows.
 */
package app.imagesource

import app.util3.ItemUploader
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView
import app.preview.ImageResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

class ThumbnailLoader : ItemUploader<BaseEntityItemView>() {

    companion object {

        /**
         * A lazily created single-thread scheduler shared by every instance, so image sources are
         * observed one at a time.
         */
        val scheduler by lazy { createScheduler() }

        private fun createScheduler(): Scheduler {
            return Schedulers.from(Executors.newSingleThreadExecutor())
        }
    }


    /**
     * Defaults to an empty factory; set a real one before enqueuing, or views get no thumbnail.
     */
    var loader: ImageSourceFactory = EmptyImageSourceFactory.getInstance()

    override fun onReset() {

    }

    override fun load(item: Any): Completable {
        return loadThumbnail(item as BaseEntityItemView)
    }

    fun enqueue(data: BaseEntityItemView) {
        if (isNewKey(data)) {
            queue().add(data)
            processQueue()
        }
    }

    protected fun loadThumbnail(data: BaseEntityItemView): Completable {
        // The source stream is cast to Observable<ImageResult> and reduced by ignoreElements to a
        // Completable, which completes when the source completes.
        return (loader.create(data.entity.entity).observe() as Observable<ImageResult>).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (key, bitmap) ->
                // skip results for a view that now shows another entity
                if (matchesKey(data, key)) {
                    data.setThumbnail(bitmap)
                }
            }.ignoreElements()
    }

    /**
     * Matches on the entity's hash code with null counted as 0, so a view with no entity removes
     * every queued view that also has none.
     */
    fun removeMatching(data: BaseEntityItemView) {
        queue().removeAll { it: BaseEntityItemView ->
            it.entity.entity
                ?.hashCode()
                ?: 0 == data.entity.entity?.hashCode()
                ?: 0
        }
    }

    private fun isNewKey(data: BaseEntityItemView): Boolean {
        return !queue().any {
            it.entity.entity
                ?.hashCode()
                ?: 0 == data.entity.entity?.hashCode()
                ?: 0
        }
    }

    private fun matchesKey(data: BaseEntityItemView, o: Any?): Boolean {
        // Elvis binds tighter than ==, so both sides fall back to 0 before being compared.
        return o?.hashCode() ?: 0 == data.entity.entity?.hashCode() ?: 0
    }

}
