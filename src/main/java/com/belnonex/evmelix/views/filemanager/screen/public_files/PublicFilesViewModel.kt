/*
 * Fulfils the feed contract by passing every call unchanged to a RemoteEntityModel, which handles
 * loading, sorting, listeners and the state stream. The model is built from the other constructor
 * arguments unless one is passed in, and @JvmOverloads gives Java callers a constructor without
 * it.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files

import android.content.Context
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteEntityModel
import app.di.AppComponent
import app.events5.StreamListener
import app.feed.FeedContract
import app.files5.FileSourceFactory
import app.data.DataRepository
import app.pagecache.CachedProviderClearer
import io.reactivex.rxjava3.core.Observable
import app.sort.SortType

class PublicFilesViewModel @JvmOverloads constructor(
        context: Context,
        path: String,
        itemsGatewayFactory: DataRepository,
        entityViewDisplayParamsRepository: AppComponent,
        queryBuilderFactory: FileSourceFactory,
        qtCleaner: CachedProviderClearer,
        private val model: RemoteEntityModel = RemoteEntityModel(context, path, itemsGatewayFactory, queryBuilderFactory, entityViewDisplayParamsRepository, qtCleaner)
): FeedContract {
    override fun addListener(listener: StreamListener?) {
        model.addListener(listener)
    }

    override fun load() {
        model.load()
    }

    override fun cancelLoad() {
        model.cancelLoad()
    }

    override fun applySort(sortType: SortType?) {
        model.applySort(sortType)
    }

    override fun getStateStream(): Observable<Any> {
        return model.getStateStream()
    }

    /**
     * This method is not part of FeedContract, so a caller needs this concrete type to pass the
     * visible item range to the model.
     */
    fun updateRange(rangeStart: Int, rangeEnd: Int) {
        model.updateRange(rangeStart, rangeEnd)
    }

    override fun removeListener(listener: StreamListener?) {
        model.removeListener(listener)
    }
}
