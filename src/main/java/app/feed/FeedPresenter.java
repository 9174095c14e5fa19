/*
 * Loads items from the repository's source on an io thread, sorts them on the main thread with the
 * current sort type, and publishes each sorted result on a BehaviorSubject, while the raw items,
 * errors and completion go to the listeners through one CompositeListener. The sort type is read
 * from app settings at construction and checked again on every load; a change goes through
 * applySort. applySort takes the latest published result, re-sorts it off the main thread and
 * publishes it again. At most one load and one sort subscription are held; starting either
 * disposes the previous one, and a fresh load result cancels a pending sort.
 */
package app.feed;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.disposables.Disposable;

import app.data.DataRepository;
import app.data.DataSource;
import app.di.AppComponent;
import app.events5.CompositeListener;
import app.events5.StreamListener;
import app.log.Log2;
import app.sort.SortType;
import app.sorting.FileSorter;

import data.paging.SortResult;
import data.paging.SortResultImpl;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedPresenter implements FeedContract {

    private final FileSorter sorter;
    protected final DataRepository dataSource;
    private final AppComponent appComponent;
    /**
     * BehaviorSubject replays the latest SortResult to new subscribers, which is what lets
     * applySort's take(1) receive the current result at once rather than waiting for the next
     * load.
     */
    private final BehaviorSubject stateSubject = BehaviorSubject.create();
    private final CompositeListener itemBuffer = new CompositeListener();

    private Disposable loadSubscription;
    private Disposable sortSubscription;
    /**
     * Set by applySort before its re-sort runs, so a load finishing in between already sorts with
     * the new type.
     */
    private SortType currentSort;


    public FeedPresenter(DataRepository dataSource, FileSorter sorter,
                         AppComponent appComponent) {
        this.dataSource = dataSource;
        this.sorter = sorter;
        this.appComponent = appComponent;
        currentSort = appComponent.getSettings().getSortType();
    }

    private SortResult sortItems(List items, SortType sort) {
        // The sorter works on this copy, so the list handed in keeps its original order.
        List sorted = new ArrayList(items);
        sorter.sort(sorted, sort);
        return new SortResultImpl(sorted);
    }

    private SortResult buildResult(SortType sort, List items) {
        return sortItems(items, sort);
    }

    private void cancelSort() {
        if (sortSubscription != null) {
            sortSubscription.dispose();
            sortSubscription = null;
        }
    }

    private void onResultReady(SortType sort, SortResult result) {
        currentSort = sort;
        stateSubject.onNext(result);
    }

    private void onItemsLoaded(List items) {
        // Listeners get this unsorted copy as one range from 0 to its size: 25 loaded items become
        // onItemsRangeChanged(snapshot, 0, 25).
        List snapshot = new CopyOnWriteArrayList(items);
        SortResult sortedResult = sortItems(items, currentSort);
        // Cancelled after sorting but before publishing, so a re-sort of an older result that is
        // still running cannot overwrite this fresh one.
        cancelSort();
        stateSubject.onNext(sortedResult);
        itemBuffer.onItemsRangeChanged(snapshot, 0, snapshot.size());
    }


    private void onError(Throwable e) {
        // Logged at info level under this class's simple name, then forwarded to every listener.
        logError(e);
        itemBuffer.onError(e);
    }

    private void logError(Throwable e) {
        String tag = getClass().getSimpleName();
        Log2.info(tag, e.toString());
    }

    private void refreshSort() {
        SortType sort = appComponent.getSettings().getSortType();
        // The sort types are compared by reference.
        boolean hasSortChanged = currentSort != sort;
        if (hasSortChanged) {
            // applySort stores the new sort in currentSort.
            applySort(sort);
        }
    }

    @Override
    public void addListener(StreamListener listener) {
        itemBuffer.addListener(listener);
    }

    @Override
    public void load() {
        refreshSort();
        // refreshSort comes first so that a changed setting is already in currentSort when the new
        // items are sorted.
        cancelLoad();
        // Listeners are reset after the previous load is cancelled, so its onFinish reaches them
        // before the reset.
        itemBuffer.onReset();
        // Every list the source emits replaces the published result; an error goes to onError and
        // completion to onFinish, all on the main thread.
        loadSubscription = createStream(dataSource.getSource())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(items -> onItemsLoaded((List) items),
                        error -> onError((Throwable) error),
                        itemBuffer::onFinish);
    }

    @Override
    public void cancelLoad() {
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
            loadSubscription = null;
            // A cancelled load has ended too: listeners that a reset marked busy are told so.
            itemBuffer.onFinish();
        }
    }

    @Override
    public void applySort(SortType sort) {
        // re-sorts the latest emitted result with the given sort type; a load that ends first
        // cancels it and sorts its fresh items with this type instead
        currentSort = sort;
        cancelSort();
        // The subscription is made on the computation scheduler, so the replayed result is sorted
        // there, and onResultReady then publishes it on the main thread.
        sortSubscription = getStateStream()
                .take(1L)
                .flatMap((s) -> ((SortResult) s).observe())
                .map(items -> buildResult(sort, (List) items))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(sortResult -> onResultReady(sort, (SortResult) sortResult));
    }

    @Override
    public Observable getStateStream() {
        return stateSubject;
    }

    @Override
    public void removeListener(StreamListener listener) {
        itemBuffer.removeListener(listener);
    }

    /**
     * Override point for subclasses to change the item stream; by default it is the source's
     * observeItems.
     */
    protected Observable createStream(DataSource source) {
        return source.observeItems();
    }

    /**
     * Gives subclasses the same composite, so their notifications reach every registered listener.
     */
    protected StreamListener getListeners() {
        return itemBuffer;
    }
}
