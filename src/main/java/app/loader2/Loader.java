/*
 * Loads search results as an Observable for a query, a limit and a sort type, with a helper that
 * fills in defaults.
 */
package app.loader2;

import io.reactivex.rxjava3.core.Observable;
import search.SearchQuery;
import app.sort.SortType;

public interface Loader {
    public abstract Observable load(SearchQuery searchQuery, int limit, SortType sortType);

    /**
     * Wrapper class for load method with default arguments.
     */
    abstract class LoadDefaults {
        public static Observable load(Loader instance, SearchQuery query, int limit, SortType sortType, int defaultMask, Object dummy) {
            if (dummy != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: load");
            }
            // Bit 2 of the mask selects the default limit 1000, and bit 4 selects a null sort
            // type. For example, mask 6 calls load(query, 1000, null).
            int finalLimit = (defaultMask & 2) != 0 ? 1000 : limit;
            SortType finalSortType = (defaultMask & 4) != 0 ? null : sortType;
            return instance.load(query, finalLimit, finalSortType);
        }
    }
}
