package searchtoolbar;

/**
 * The search screen's toolbar actions on the result list.
 */
public interface SearchToolbarListener {

    void resetSearch();

    void removeAll();
}
