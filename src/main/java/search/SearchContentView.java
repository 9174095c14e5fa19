/*
 * Listener contract with onCancel and onEvent; onEvent receives a SearchQuery.
 */
package search;

public interface SearchContentView {
    void onCancel();

    void onEvent(SearchQuery searchQuery);
}
