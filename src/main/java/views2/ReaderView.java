/*
 * Adds reader paging to BaseView: previous and next page, page and page-number visibility, scroll
 * and orientation locks, and progress display.
 */
package views2;

public interface ReaderView extends BaseView {
  void showPageNumber();

  void hidePageNumber();

  void previousPage();

  void nextPage();

  void clearPage();

  void showPage();

  void disableScroll();

  void enableScroll();

  void unlockOrientation();

  void lockOrientation();

  void showProgress();

  void hideProgress();
}
