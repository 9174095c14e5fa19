/*
 * Sets the presenter's selectionCallback, casting the untyped instance to CameraUploadPresenter.
 */
package draterel;

import ui.callback.SelectionCallback;

public abstract class CameraUploadPresenterInjector {
 public static void setSelectionCallback(Object instance, SelectionCallback selectionCallback) {
  ((CameraUploadPresenter) instance).selectionCallback = selectionCallback;
 }
}
