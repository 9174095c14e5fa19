/*
 * Contract for a search screen: callers push lifecycle events, pattern edits and submissions in,
 * and read SearchState snapshots from an Observable. SearchState compares by value over all three
 * fields, so repeated identical states can be recognised as duplicates.
 */
package search.contract

import io.reactivex.rxjava3.core.Observable
import search.filter.SearchFilters

interface SearchContract {

    class SearchState(
        val showSearchHistory: Boolean = true,
        val pattern: String = "",
        val searchParams: SearchFilters = SearchFilters.Default,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchState) return false
            if (showSearchHistory != other.showSearchHistory) return false
            if (pattern != other.pattern) return false
            if (searchParams != other.searchParams) return false
            return true
        }

        /**
         * Hashes the same three fields equals compares, so equal states always share a hash.
         */
        override fun hashCode(): Int {
            var result = showSearchHistory.hashCode()
            result = 31 * result + pattern.hashCode()
            result = 31 * result + searchParams.hashCode()
            return result
        }

        override fun toString(): String {
            return "State(showSearchHistory=$showSearchHistory, pattern=$pattern, searchParams=$searchParams)"
        }

        companion object {
            /**
             * Same as the no-argument constructor: history shown, empty pattern, default filters.
             */
            fun createDefault() = SearchState()
        }
    }

    fun observeState(): Observable<SearchState>

    fun onStart()

    fun onStop()

    fun onPatternChanged(pattern: String)

    fun onSearchSubmitted(pattern: String)
}
