/*
 * Adds thumbnail-grid controls to BaseView: grid, loading and placeholder visibility, scrolling to
 * either end, stepping the selection, reloading or clearing thumbnails, and zoom and fit-to-width.
 */
package views2;

public interface ThumbnailView extends BaseView {
  void showGrid();

  void hideGrid();

  void scrollToStart();

  void scrollToEnd();

  void selectNext();

  void selectPrevious();

  void reloadThumbnails();

  void clearThumbnails();

  void showLoading();

  void hideLoading();

  void showPlaceholder();

  void hidePlaceholder();

  void resetZoom();

  void zoomIn();

  void zoomOut();

  void fitToWidth();
}
