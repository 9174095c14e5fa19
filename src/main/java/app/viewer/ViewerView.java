/*
 * Screen operations the viewer presenters call: progress, messages, details, closing, and paging
 * over a FileInfo2 list at the current position.
 */
package app.viewer;

import app.model.FileInfo2;
import app.model.RemoteFileItem;

import java.util.List;

public interface ViewerView {
  void closeViewer();

  void showDetails(RemoteFileItem item);

  void hideProgress();

  void showProgress();

  void showMessage(String message);

  void setNavigationVisible(boolean visible);

  void setItems(int index, List items);

  void showContent();

  int getCurrentPosition();

  void updateItem(int index, FileInfo2 item);
}
