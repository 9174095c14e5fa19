/*
 * Adds to BaseView show and hide calls for the tool and color pickers, plus annotation select,
 * delete, clear, undo, redo and save calls.
 */
package views2;

public interface AnnotationView extends BaseView {
  void showToolPicker();

  void hideToolPicker();

  void showColorPicker();

  void hideColorPicker();

  void clearAnnotations();

  void selectAnnotation();

  void deleteAnnotation();

  void undoAnnotation();

  void redoAnnotation();

  void saveAnnotations();
}
