/*
 * Adds to BaseView calls to show results, clear the query, hide the keyboard and report closing.
 */
package views2;

public interface SearchView extends BaseView {
  void showResults();

  void hideKeyboard();

  void clearQuery();

  void onSearchClosed();
}
