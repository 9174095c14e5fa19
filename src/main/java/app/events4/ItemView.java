/*
 * Receives loaded or updated FilterType results and the current loading flag.
 */
package app.events4;

import app.filter8.FilterType;

public interface ItemView {

    void onItemsLoaded(FilterType filteredItems);

    void onItemsUpdated(FilterType updatedEvents);

    void setLoading(boolean isLoading);

}
