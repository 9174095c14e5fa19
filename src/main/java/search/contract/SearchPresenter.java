package search.contract;

import Oq.b_2;

import search.filter.FilterController;
import search.filter.SearchFilters;

import app.log.Log2;

import app.rx3.s_2;
import app.rx3.v_2;

import java.util.concurrent.TimeUnit;

/**
 * Combines submitted patterns, typed patterns and the current filters into a SearchState that is
 * published through observeState.
 */
public class SearchPresenter implements SearchContract {

    private final b_2<String> queryInputs;
    private final b_2<String> queryTexts;
    private final Oq.a_2<SearchState> stateSubject;
    private final Oq.a_2<SearchFilters> stateRelay;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private final long timeoutMillis;
    private final FilterController repository;

    public SearchPresenter(FilterController repository) {
        // Starts from the pattern of SearchState.DEFAULT with a timeout of 1000 milliseconds.
        this(SearchState.DEFAULT.getPattern(), 1000L, repository);
    }

    /**
     * Returns false for an empty pattern; a null pattern throws NullPointerException.
     */
    private static boolean hasQuery(String pattern) {

        return !pattern.isEmpty();
    }

    /**
     * Only a non-empty pattern passes timeoutMillis to J; an empty one returns s_2.b0() as is.
     */
    private v_2 loadResults(String pattern) {
        if (pattern.isEmpty()) {
            return s_2.b0();
        } else {
            return s_2.b0()
                    .J(timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    private static SearchState createState(String pattern, SearchFilters e) {
        // History is shown only when no filter is set and the pattern is empty, e.g. ("", Default)
        // gives true and ("a", Default) gives false.
        boolean showHistory = e.equals(SearchFilters.Default) && pattern.isEmpty();
        return new SearchState(showHistory, pattern, e);
    }


    private void logError(Throwable e) {
        Log2.errorWithException(getClass().getName(), e);
    }

    @Override
    public s_2 observeState() {
        return stateSubject;
    }

    @Override
    public void onPatternChanged(String pattern) {
        queryInputs.c(pattern);
    }

    @Override
    public void onSearchSubmitted(String pattern) {
        queryTexts.c(pattern);
    }

    public void emitState(SearchFilters state) {
        stateRelay.c(state);
    }

    @Override
    public void onStart() {
        // Both subscriptions go into disposables so that onStop releases them together.
        disposables.d(
                s_2.r(
                                s_2.D0(queryTexts.e0(SearchPresenter::hasQuery),
                                                queryInputs.H((pattern) ->
                                                        loadResults(pattern)
                                                )
                                        )
                                        .N(),
                                stateRelay.N(),
                                SearchPresenter::createState
                        ).N()
                        .i1(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .e1(stateSubject::c),
                repository.getState()
                        .f1(e -> emitState((SearchFilters) e), t -> logError((Throwable) t))
        );
    }

    @Override
    public void onStop() {
        disposables.e();
    }

    public SearchPresenter(SearchState state, long timeoutMillis, FilterController repository) {
        this.queryInputs = b_2.C1();
        this.queryTexts = b_2.C1();
        // Filters start at SearchFilters.Default, which is the value createState checks for
        // history.
        this.stateRelay = Oq.a_2.D1(SearchFilters.Default);
        this.stateSubject = Oq.a_2.D1(state);
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.timeoutMillis = timeoutMillis;
        this.repository = repository;
    }

}
