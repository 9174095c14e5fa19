/*
 * Keeps the recent-search list as a stream of states backed by a history repository. Three
 * pipelines started in onStart feed one BehaviorSubject. Reload signals load stored history,
 * selected items are merged into the current list and saved, and clear requests wipe the
 * repository and then reload. onStop disposes the pipelines while the subjects stay alive, so
 * onStart can run again.
 */
package com.belnonex.evmelix.views.search

import analytics4.ServiceListener
import app.search.history.SearchHistoryItem
import history.HistoryRepository
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Comparator

class SearchHistoryViewModel(
        private val searchHistoryRepository: HistoryRepository,
        private val tracker: ServiceListener
) : SearchHistoryModel {

    private val itemsSubject = PublishSubject.create<SearchHistoryItem>()
    /**
     * Starts with an empty list and replays the latest state to each new subscriber, which is how
     * the view gets the current list when it attaches.
     */
    private val stateSubject = BehaviorSubject.createDefault(SearchHistoryModel.State(emptyList()))

    /**
     * The tracker is called once per added item, and only while something is subscribed to this
     * stream.
     */
    override val itemsStream = itemsSubject
            .doOnNext { tracker.onStart() }
    /**
     * The default value makes the reload pipeline load history as soon as onStart subscribes. A
     * restart after onStop replays the last signal and loads again.
     */
    override val reloadTrigger = BehaviorSubject.createDefault(Any())

    override val itemSelections = PublishSubject.create<SearchHistoryItem>()
    override val clearRequests = PublishSubject.create<Any>()

    override val state = stateSubject

    private val disposables = CompositeDisposable()

    override fun addItem(item: SearchHistoryItem) {
        // Both subjects get the item, but only itemSelections drives the list update and the save.
        itemsSubject.onNext(item)
        itemSelections.onNext(item)
    }

    override fun onStart() {
        disposables.add(
                reloadTrigger
                        .flatMap { loadHistory() }
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                            stateSubject.onNext(SearchHistoryModel.State(it))
                        }
        )
        disposables.add(
                itemSelections
                        .filter(NonBlankFilter)
                        .flatMap(SelectedItemInserter())
                        .observeOn(Schedulers.io())
                        .subscribe {
                            stateSubject.onNext(SearchHistoryModel.State(it))
                        }
        )
        disposables.add(
                clearRequests
                        .doOnNext {
                            // The repository is cleared and the tracker notified before
                            // loadHistory runs, so the reload reads the emptied store.
                            searchHistoryRepository.clear()
                            tracker.onStop()
                        }
                        .flatMap { loadHistory() }
                        .observeOn(Schedulers.io())
                        .subscribe {
                            stateSubject.onNext(SearchHistoryModel.State(it))
                        }
        )
    }

    override fun onStop() {
        disposables.clear()
    }

    // Newest entries first, at most five of them
    private fun loadHistory() = searchHistoryRepository.observeAll()
            .map(DateDescendSorter())
            .map(LatestFiveMapper)

    /**
     * Reads the current state once, copies its items, puts the new item on top without duplicates,
     * sorts newest first and saves the whole list. For example, state [b at 20, a at 10] plus a at
     * 30 gives [a at 30, b at 20]. No five-item limit is applied on this path.
     */
    private inner class SelectedItemInserter : Function<SearchHistoryItem, ObservableSource<List<SearchHistoryItem>>> {
        override fun apply(item: SearchHistoryItem) = state.take(1)
                .map(StateItemsMapper)
                .map(UniqueItemUpdater(item)).map(DateDescendSorter())
                .doOnNext {
                    searchHistoryRepository.save(it)
                }
    }

    private object StateItemsMapper : Function<SearchHistoryModel.State, MutableList<SearchHistoryItem>> {
        /**
         * Copying keeps UniqueItemUpdater's in-place edits off the list held by the current state.
         */
        override fun apply(state: SearchHistoryModel.State) = state.items.toMutableList()
    }

    private class DateDescendSorter : Function<List<SearchHistoryItem>, List<SearchHistoryItem>> {
        override fun apply(items: List<SearchHistoryItem>) = items.sortedWith(ItemDateComparator())
    }

    private object LatestFiveMapper : Function<List<SearchHistoryItem>, List<SearchHistoryItem>> {
        override fun apply(items: List<SearchHistoryItem>) = items.take(5)
    }

    // Drops entries with the same search pattern and puts the item at the top
    private class UniqueItemUpdater(private val item: SearchHistoryItem) : Function<MutableList<SearchHistoryItem>, MutableList<SearchHistoryItem>> {
        override fun apply(items: MutableList<SearchHistoryItem>) =
                items.apply {
                    // Edits the given list in place. Because removal comes before insertion, each
                    // pattern appears at most once.
                    removeAll { it.searchPattern == item.searchPattern }
                    add(0, item)
                }
    }

    private class ItemDateComparator : Comparator<SearchHistoryItem> {
        /**
         * The arguments are swapped to sort descending: dates 30 and 20 are compared as 20 against
         * 30, so 30 sorts first.
         */
        override fun compare(first: SearchHistoryItem, second: SearchHistoryItem) = compareValues(second.creationDate, first.creationDate)
    }

    private object NonBlankFilter : Predicate<SearchHistoryItem> {
        /**
         * Patterns made only of spaces are dropped before any save.
         */
        override fun test(t: SearchHistoryItem) = t.searchPattern.isNotBlank()
    }

    companion object
}
