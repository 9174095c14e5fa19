/*
 * Runs share-related background work for a file feed and hands the results back on the main
 * thread. shareItems sends the selected items' share links through one fetchAll call,
 * loadShareInfo takes a single result from a metadata fetch, and applySort drops cached pages
 * before the delegate sorts. Every subscription goes into one shared CompositeDisposable, so the
 * owner must call dispose when it goes away, or pending callbacks can still fire. All other
 * FeedContract members forward straight to the delegate presenter.
 */
package com.belnonex.evmelix.views.filemanager.screen.share

import app.feed.FeedContract
import app.feed.FeedPresenter
import feed.NavigationItem
import app.lifecycle2.Releasable
import app.lifecycle2.ValueConsumer
import app.model.FileInfo2
import app.model.FileItem
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.pagecache.CachedProviderClearer
import app.remote.api.ServiceLocator
import app.requests.MetadataFetcher
import app.rx.transformers.FlowableIoMainTransformer
import app.sort.SortType
import files.sharing.LibraryQuery
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import session.Result

class ShareItemsController(
        private val apiClientWrapper: ApiClientWrapper,
        private val pidRepository: ServiceLocator,
        private val shareLinkRepository: LibraryQuery,
        private val delegate: FeedPresenter,
        private val qtCleaner: CachedProviderClearer) : NavigationItem, FeedContract by delegate {

    /**
     * Holds the subscriptions of both shareItems and loadShareInfo, so dispose clears them
     * together.
     */
    private val disposables = CompositeDisposable()

    fun shareItems(items: Set<FileItem>,
                   onComplete: Releasable,
                   onError: ValueConsumer<Throwable?>) {
        // One fetchAll call deletes the share links of every selected item; onComplete fires only
        // after the whole flowable completes, and any error ends it through onError.
        disposables.add(
                shareLinkRepository.fetchAll(
                        items.map { it.shareLink }
                )
                        .compose(FlowableIoMainTransformer())
                        .subscribe({ onComplete.release() }, { error -> onError.accept(error) })
        )
    }

    fun loadShareInfo(fileInfo: FileInfo2,
                      onLoaded: ValueConsumer<Any?>,
                      onError: ValueConsumer<Throwable?>) {
        // firstOrError keeps only the first emission of the fetch. If the stream completes without
        // emitting, a NoSuchElementException reaches onError through LoadErrorConsumer.
        disposables.add(
                MetadataFetcher(apiClientWrapper, pidRepository)
                        .fetch(fileInfo)
                        .produce()
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                LoadResultConsumer(onLoaded, onError),
                                LoadErrorConsumer(onError)
                        )
        )
    }

    override fun applySort(sortType: SortType) {
        // The clearer runs before the delegate sorts, so anything it drops is already gone when
        // the delegate applies the new order.
        qtCleaner.clear()
        delegate.applySort(sortType)
    }

    fun dispose() {
        // clear disposes every held subscription but leaves the container usable, so later calls
        // can still add new work.
        disposables.clear()
    }

    private class LoadResultConsumer(private val onLoaded: ValueConsumer<Any?>,
                                     private val onError: ValueConsumer<Throwable?>
    ) : Consumer<Result> {
        override fun accept(domainResult: Result) {
            // A value wins when both fields are set. If the Result carries neither a value nor an
            // error, neither callback runs and the caller hears nothing.
            when {
                domainResult.value != null -> onLoaded.accept(domainResult.value)
                domainResult.error != null -> onError.accept(domainResult.error)
            }
        }
    }


    private class LoadErrorConsumer(private val onError: ValueConsumer<Throwable?>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            onError.accept(throwable)
        }
    }
}
