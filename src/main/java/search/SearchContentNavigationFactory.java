/*
 * Shared SearchContentView that does nothing: the private constructor makes INSTANCE the only
 * object, and both callbacks ignore their input.
 */
package search;

public class SearchContentNavigationFactory implements SearchContentView {
    public static final SearchContentView INSTANCE = new SearchContentNavigationFactory();

    private SearchContentNavigationFactory() {
    }

    @Override
    public void onEvent(SearchQuery searchQuery) {
    }

    @Override
    public void onCancel() {
    }
}
