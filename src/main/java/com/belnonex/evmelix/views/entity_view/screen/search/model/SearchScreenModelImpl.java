/*
 * Turns search-field events into State values and keeps them in a BehaviorSubject, so each new
 * subscriber gets the latest one at once. The input methods push into subjects. onStart wires two
 * branches into state: submitted queries, and the combination of focus, debounced text and a
 * manual-search flag. onStop disposes that wiring. The publish subjects drop any event pushed
 * while nothing is wired to them. The manual flag is a BehaviorSubject, so it keeps its last
 * value.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.model;

import com.belnonex.evmelix.core.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SearchScreenModelImpl implements SearchScreenModel {

    private final PublishSubject<String> searchQueryChanged;
    private final PublishSubject<String> submitSearchQuery;
    private final PublishSubject<Boolean> searchInputFocusChanged;

    /**
     * Set to true by a submission and to false by any text edit. It starts at false, so
     * combineLatest never waits on it.
     */
    private final BehaviorSubject<Boolean> lockCausedByManualSearch;
    private final BehaviorSubject<State> state;
    private final CompositeDisposable compositeDisposable;
    private final long delayBeforeSearchStartsMillis;
    private final int QUERY_MIN_LENGTH = 3;

    public SearchScreenModelImpl(State defaultState, long delayBeforeSearchStartsMillis) {
        searchQueryChanged = PublishSubject.create();
        submitSearchQuery = PublishSubject.create();
        searchInputFocusChanged = PublishSubject.create();
        compositeDisposable = new CompositeDisposable();
        lockCausedByManualSearch = BehaviorSubject.createDefault(false);

        state = BehaviorSubject.createDefault(defaultState);
        this.delayBeforeSearchStartsMillis = delayBeforeSearchStartsMillis;
    }

    @Override
    public Observable<State> state() {
        return state;
    }

    @Override
    public void onStart() {
        // Submit branch: removeDuplicate turns a query equal to the current pattern into an empty
        // string, which is then dropped. Any other query replaces the pattern of one snapshot of
        // state, and showSearchHistory keeps its value. Typing branch: combineLatest emits only
        // after focus and text have each arrived once.
        compositeDisposable.addAll(
                Observable.merge(
                        submitSearchQuery
                                .flatMap(this::removeDuplicate)
                                .filter(searchQuery -> !searchQuery.isEmpty())
                                .flatMap(searchQuery -> state.map(s -> new State(s.showSearchHistory, Optional.of(searchQuery))).take(1)),
                        Observable.combineLatest(
                                searchInputFocusChanged
                                        .distinctUntilChanged(),
                                searchQueryChanged
                                        .debounce(searchQuery -> {
                                            // Empty text skips the wait, so clearing the field
                                            // shows history at once. Any other text is emitted
                                            // only if no newer text arrives within
                                            // delayBeforeSearchStartsMillis.
                                            if (searchQuery.isEmpty()) {
                                                return Observable.empty();
                                            }
                                            return Observable.empty()
                                                    .delay(delayBeforeSearchStartsMillis, TimeUnit.MILLISECONDS);
                                        })
                                        .distinctUntilChanged(),
                                lockCausedByManualSearch.distinctUntilChanged(),
                                (inputHasFocus, searchQuery, manualSearch) -> {

                                    // Example: focused, text "ab", not submitted gives true and an
                                    // absent pattern. Text "abc" gives false and "abc". After
                                    // submitting "ab" the flag is true, which gives false and
                                    // "ab". Empty text always shows history.
                                    final boolean showSearchHistory = (inputHasFocus && searchQuery.length() < QUERY_MIN_LENGTH && !manualSearch)
                                            || (searchQuery.isEmpty());

                                    final Optional<String> pattern = !manualSearch && searchQuery.length() < QUERY_MIN_LENGTH ? Optional.absent() : Optional.of(searchQuery);

                                    return new State(showSearchHistory, pattern);
                                }
                        )
                                .distinctUntilChanged()
                )
                        // subscribed on the caller's thread: subscribed on io, the subjects' first
                        // events (the field's text and focus, given at the activity's onStart) were
                        // lost whenever that thread came later, and no search ever ran
                        .subscribe(state::onNext)
        );
    }

    /**
     * Reads the current State once. It returns an empty string when the query already equals the
     * shown pattern, so submitting the same text again changes nothing.
     */
    private Observable<String> removeDuplicate(String searchQuery) {
        return state.map(s -> Optional.of(searchQuery).equals(s.pattern) ? "" : searchQuery).take(1);
    }

    @Override
    public void onStop() {
        // Unlike dispose, clear leaves the container usable, so a later onStart can wire the
        // streams again.
        compositeDisposable.clear();
    }

    @Override
    public void searchPatternChanged(String searchPattern) {
        lockCausedByManualSearch.onNext(false);
        searchQueryChanged.onNext(searchPattern);
    }

    @Override
    public void submitSearchPattern(String searchPattern) {
        // The flag is raised before the submission is pushed. If the flag actually changes and
        // both focus and text have arrived, the typing branch emits first, treating the last typed
        // text as a manual search.
        lockCausedByManualSearch.onNext(true);
        submitSearchQuery.onNext(searchPattern);
    }

    @Override
    public void searchInputFocusChanged(boolean hasFocus) {
        searchInputFocusChanged.onNext(hasFocus);
    }

}
