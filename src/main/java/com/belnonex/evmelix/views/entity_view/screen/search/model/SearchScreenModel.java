/*
 * Declares the model of a search screen. Callers feed it lifecycle calls, text edits, focus
 * changes and submissions. In return it emits a stream of immutable State values that say whether
 * to show search history and which pattern, if any, to search for.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.model;

import com.belnonex.evmelix.core.optional.Optional;

import io.reactivex.Observable;

import java.util.Objects;

public interface SearchScreenModel {

    void onStart();

    void onStop();

    void searchPatternChanged(String searchPattern);

    void searchInputFocusChanged(boolean hasFocus);

    void submitSearchPattern(String searchPattern);

    Observable<State> state();

    /**
     * A value object. equals and hashCode compare both fields, so distinctUntilChanged can drop a
     * State that repeats the one before it.
     */
    class State {
        public final boolean showSearchHistory;
        public final Optional<String> pattern;

        public State(boolean showSearchHistory, Optional<String> pattern) {
            this.showSearchHistory = showSearchHistory;
            this.pattern = pattern;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof State)) return false;
            final State state = (State) o;
            return showSearchHistory == state.showSearchHistory &&
                    Objects.equals(pattern, state.pattern);
        }

        @Override
        public int hashCode() {

            return Objects.hash(showSearchHistory, pattern);
        }
    }
}
