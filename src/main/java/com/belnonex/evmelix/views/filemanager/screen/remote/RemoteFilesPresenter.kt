/*
 * Feed presenter for remote files that clears a page cache before each sort and adds recovery for
 * a moved path to the inherited stream. When the stream fails with
 * FilePathHasBeenChangedException, the updated file info goes to the listeners and the stream
 * completes without error. Any other error still propagates.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote

import com.belnonex.evmelix.core.exception.FilePathHasBeenChangedException
import app.di.AppComponent
import app.feed.FeedPresenter
import app.feed.FeedContract
import app.data.DataRepository
import app.data.DataSource
import app.pagecache.CachedProviderClearer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.sort.SortType
import app.sorting.FileSorter

class RemoteFilesPresenter(
    itemsGatewayFactory: DataRepository,
    sorter: FileSorter,
    entityViewDisplayParamsRepository: AppComponent,
    private val qtCleaner: CachedProviderClearer
) : FeedPresenter(itemsGatewayFactory, sorter, entityViewDisplayParamsRepository), FeedContract {

    override fun applySort(sortType: SortType?) {
        qtCleaner.clear()

        super.applySort(sortType)
    }

    override fun createStream(itemsGateway: DataSource): Observable<Any> {
        return super.createStream(itemsGateway).onErrorResumeNext {
            // A changed path is passed to the view on the main thread and the stream ends empty
            if (it is FilePathHasBeenChangedException) {
                // Delivery is posted to the main thread, so it runs after this handler has already
                // returned the empty stream.
                AndroidSchedulers.mainThread().scheduleDirect { listeners.onNext(it.updatedFileInfo) }
                Observable.empty<Any>()
            } else {
                Observable.error<Any>(it as Throwable)
            }
        }
    }
}
