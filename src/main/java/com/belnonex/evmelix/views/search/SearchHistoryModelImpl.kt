/*
 * Keeps search history as a stream of whole lists in state. A list is published when the history
 * is reloaded, when a pattern is selected, or after a clear request, and the repository is written
 * on save and clear. onStart wires the three pipelines and onStop disposes them. Values pushed to
 * the PublishSubjects before onStart are lost, while state and reloadTrigger replay their latest
 * value. Lists are ordered newest first by creationDate and hold at most three items.
 */
package com.belnonex.evmelix.views.search

import app.search.history.SearchHistoryItem
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepository

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SearchHistoryModelImpl @Inject constructor(
    private val searchHistoryRepository: SearchHistoryRepository
) : SearchHistoryModel {
    companion object {
        /**
         * After sorting, only this many entries survive; from four stored items, the three newest
         * are kept.
         */
        private const val CAPACITY = 3
    }

    /**
     * Starts as an empty list, so take(1) in savePatternObservable always gets a value and never
     * waits.
     */
    override val state: BehaviorSubject<SearchHistoryModel.State> =
        BehaviorSubject.createDefault(SearchHistoryModel.State(listOf()))
    /**
     * Starts with one value, so the first onStart load runs without any caller pushing to
     * reloadTrigger; each later emission reloads from the repository.
     */
    override val reloadTrigger: BehaviorSubject<Any> = BehaviorSubject.createDefault(Any())
    override val itemSelections: PublishSubject<SearchHistoryItem> = PublishSubject.create()
    override val clearRequests: PublishSubject<Any> = PublishSubject.create()

    /**
     * Written only by addItem and exposed read-only as itemsStream.
     */
    private val itemsSubject = PublishSubject.create<SearchHistoryItem>()
    override val itemsStream: Observable<SearchHistoryItem> = itemsSubject

    private val compositeDisposable = CompositeDisposable()

    /**
     * The item is saved only if onStart has run, because itemSelections is a PublishSubject.
     */
    override fun addItem(item: SearchHistoryItem) {
        itemsSubject.onNext(item)
        itemSelections.onNext(item)
    }

    override fun onStart() {
        // Each pipeline replaces state with a complete list. Blank patterns are filtered out
        // before saving, so "  " never reaches the repository.
        compositeDisposable.addAll(
            reloadTrigger
                .flatMap { loadSortedHistoryItemsObservable() }
                .subscribeOn(Schedulers.io())
                .subscribe { items -> state.onNext(SearchHistoryModel.State(items)) },
            itemSelections
                .filter { it.searchPattern.isNotBlank() }
                .flatMap(this::savePatternObservable)
                .observeOn(Schedulers.io())
                .subscribe { items -> state.onNext(SearchHistoryModel.State(items)) },
            // Saving an empty list replaces the stored history, then the cleared history is loaded.
            clearRequests
                .doOnNext { searchHistoryRepository.saveHistoryItems(emptyList()) }
                .flatMap { loadSortedHistoryItemsObservable() }
                .observeOn(Schedulers.io())
                .subscribe { items -> state.onNext(SearchHistoryModel.State(items)) }
        )
    }

    override fun onStop() {
        // clear() rather than dispose() keeps the container reusable, so onStart can be called
        // again after onStop.
        compositeDisposable.clear()
    }

    private fun loadSortedHistoryItemsObservable(): Observable<List<SearchHistoryItem>> =
        searchHistoryRepository.loadHistoryItems()
            .map(this::sort)

    /**
     * The new list is built from the latest state value, not from a fresh repository read.
     */
    private fun savePatternObservable(historyItem: SearchHistoryItem): Observable<List<SearchHistoryItem>> =
        state.take(1)
            .map { states -> states.items.toMutableList() }
            .map { items -> updateWith(items, historyItem) }
            .map(this::sort)
            .doOnNext { items ->
                searchHistoryRepository.saveHistoryItems(items)
            }

    // Moves the pattern to the front, dropping any earlier entry with the same pattern
    private fun updateWith(
        items: MutableList<SearchHistoryItem>,
        historyItem: SearchHistoryItem
    ): MutableList<SearchHistoryItem> {
        // Matches on pattern only, so a repeated search drops its older creationDate.
        items.removeAll { it.searchPattern == historyItem.searchPattern }
        items.add(0, historyItem)
        return items
    }

    /**
     * Ordering goes by creationDate, not by list position. For dates 5, 9, 2 and 7 the result is
     * 9, 7, 5.
     */
    private fun sort(
        items: List<SearchHistoryItem>
    ): List<SearchHistoryItem> =
        items.sortedByDescending { item -> item.creationDate }.take(CAPACITY)
}
