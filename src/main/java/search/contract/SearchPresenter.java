/*
 * Turns typed search patterns, submitted patterns and filter values into a stream of SearchState
 * exposed by observeState. onStart wires the pipeline: typed patterns are debounced, merged with
 * non-empty submitted ones, and combined with the latest filters from the FilterController. onStop
 * disposes both subscriptions, and onStart can build them again.
 */
package search.contract;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import search.filter.FilterController;
import search.filter.SearchFilters;

import app.log.Log2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.concurrent.TimeUnit;

public class SearchPresenter implements SearchContract {

    /**
     * queryInputs is fed by onPatternChanged and queryTexts by onSearchSubmitted; neither replays
     * earlier patterns.
     */
    private final PublishSubject<String> queryInputs;
    private final PublishSubject<String> queryTexts;
    /**
     * Starts with the constructor's state and replays the latest state to each new observer.
     */
    private final BehaviorSubject<SearchState> stateSubject;
    /**
     * Starts with the default filters, so combineLatest can emit as soon as the first pattern
     * arrives, before the repository reports.
     */
    private final BehaviorSubject<SearchFilters> stateRelay;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final long timeoutMillis;
    private final FilterController repository;

    public SearchPresenter(FilterController repository) {
        // Starts from the default state with a timeout of 1000 milliseconds.
        this(SearchState.Companion.createDefault(), 1000L, repository);
    }

    /**
     * Drops empty submitted patterns; empty typed patterns still pass through the debounce.
     */
    private static boolean hasQuery(String pattern) {

        return !pattern.isEmpty();
    }

    /**
     * The debounce window of a typed pattern: a non-empty one waits timeoutMillis, an empty one
     * passes at once.
     */
    private ObservableSource<Object> loadResults(String pattern) {
        if (pattern.isEmpty()) {
            return Observable.empty();
        } else {
            return Observable.empty()
                    .delay(timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    private static SearchState createState(String pattern, SearchFilters e) {
        // History is shown only for an empty pattern with default filters; for example, "" with
        // default filters gives true, while "abc" gives false.
        boolean showHistory = e.equals(SearchFilters.Companion.getDefault()) && pattern.isEmpty();
        return new SearchState(showHistory, pattern, e);
    }


    private void logError(Throwable e) {
        Log2.errorWithException(getClass().getName(), e);
    }

    @Override
    public Observable<SearchState> observeState() {
        return stateSubject;
    }

    @Override
    public void onPatternChanged(String pattern) {
        queryInputs.onNext(pattern);
    }

    @Override
    public void onSearchSubmitted(String pattern) {
        queryTexts.onNext(pattern);
    }

    public void emitState(SearchFilters state) {
        stateRelay.onNext(state);
    }

    @Override
    public void onStart() {
        // Patterns, filters and resulting states are each passed through distinctUntilChanged, so
        // repeated values produce no new state. The second subscription copies repository filter
        // values into stateRelay and logs its errors.
        disposables.addAll(
                Observable.combineLatest(
                                Observable.merge(queryTexts.filter(SearchPresenter::hasQuery),
                                                queryInputs.debounce((pattern) ->
                                                        loadResults(pattern)
                                                )
                                        )
                                        .distinctUntilChanged(),
                                stateRelay.distinctUntilChanged(),
                                SearchPresenter::createState
                        ).distinctUntilChanged()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe(stateSubject::onNext),
                repository.getState()
                        .subscribe(e -> emitState((SearchFilters) e), t -> logError((Throwable) t))
        );
    }

    @Override
    public void onStop() {
        // clear disposes the subscriptions but keeps the container usable, so the subjects keep
        // their values across a stop and start.
        disposables.clear();
    }

    /**
     * The filter relay always starts from the default filters, whatever initial state is passed.
     */
    public SearchPresenter(SearchState state, long timeoutMillis, FilterController repository) {
        this.queryInputs = PublishSubject.create();
        this.queryTexts = PublishSubject.create();
        this.stateRelay = BehaviorSubject.createDefault(SearchFilters.Companion.getDefault());
        this.stateSubject = BehaviorSubject.createDefault(state);
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.timeoutMillis = timeoutMillis;
        this.repository = repository;
    }

}
